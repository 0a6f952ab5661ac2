/*
 * Represents a generic type as a raw type, its type arguments and an optional owner type, and
 * stores each part in the canonical form produced by GsonTypes. equals goes through
 * GsonTypes.equals, so it can match any ParameterizedType implementation. hashCode and toString
 * are computed from the same three parts.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type type, Type type2, Type... typeArr) {
        Objects.requireNonNull(type2);
        if (type2 instanceof Class) {
            Class cls = (Class) type2;
            // z is true for a top-level class or a static nested class. Only a non-static nested
            // class fails the check when the owner is null.
            boolean z = Modifier.isStatic(cls.getModifiers()) || cls.getEnclosingClass() == null;
            // An inner (non-static, nested) class needs an owner type
            Checks.checkArgument(type != null || z);
        }
        this.ownerType = type == null ? null : GsonTypes.canonicalize(type);
        this.rawType = GsonTypes.canonicalize(type2);
        // The varargs array is cloned, so later writes to the caller's array do not reach this
        // object. Each element of the copy is then null-checked, rejected if primitive and
        // replaced by its canonical form.
        this.typeArguments = (Type[]) typeArr.clone();
        for (int i = 0; i < this.typeArguments.length; i++) {
            Objects.requireNonNull(this.typeArguments[i]);
            GsonTypes.checkNotPrimitive(this.typeArguments[i]);
            this.typeArguments[i] = GsonTypes.canonicalize(this.typeArguments[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && GsonTypes.equals(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a copy, so a caller who writes into the result cannot change the stored
        // arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // Combines the argument hash and the raw type hash by XOR, and also the owner hash when an
        // owner exists. A null owner adds nothing.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return type != null ? hashCode ^ type.hashCode() : hashCode;
    }

    @Override
    public final String toString() {
        Type[] typeArr = this.typeArguments;
        int length = typeArr.length;
        Type type = this.rawType;
        if (length == 0) {
            // With no arguments, only the raw type is printed and no angle brackets are added.
            return GsonTypes.typeToString(type);
        }
        // The builder capacity allows 30 characters per part, so two arguments give (2 + 1) * 30 =
        // 90.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(GsonTypes.typeToString(type));
        sb.append("<");
        sb.append(GsonTypes.typeToString(typeArr[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(GsonTypes.typeToString(typeArr[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
