package unnamed;

import java.util.Arrays;

// Stand-in for MapLibre's Expression: an operator and its arguments. toArray gives the array form
// a layer keeps as its filter, literals written as their plain values.
public class Expression {
    public final String operator;
    public final Object[] arguments;

    public Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression get(String key) {
        return new Expression("get", key);
    }

    public static Expression literal(Object value) {
        return new Expression("literal", value);
    }

    public static Expression equalTo(Expression left, Expression right) {
        return new Expression("==", left, right);
    }

    public static Expression eq(Expression left, Expression right) {
        return new Expression("==", left, right);
    }

    public Object[] toArray() {
        Object[] array = new Object[arguments.length + 1];
        array[0] = operator;
        for (int i = 0; i < arguments.length; i++) {
            Object argument = arguments[i];
            if (argument instanceof Expression) {
                Expression expression = (Expression) argument;
                argument = expression.operator.equals("literal") ? expression.arguments[0] : expression.toArray();
            }
            array[i + 1] = argument;
        }
        return array;
    }

    /**
     * Strings print unquoted here, as in [==, [get, key], x], unlike MapLibre, whose toString
     * quotes them as in JSON.
     */
    @Override
    public String toString() {
        return Arrays.deepToString(toArray());
    }
}
