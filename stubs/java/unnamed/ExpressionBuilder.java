package unnamed;

// Stand-in for MapLibre's Expression under the route layers' name, with MapLibre's eq.
public final class ExpressionBuilder extends Expression {
    public ExpressionBuilder(String operator, Object... arguments) {
        super(operator, arguments);
    }

    public static ExpressionBuilder get(String key) {
        return new ExpressionBuilder("get", key);
    }

    public static ExpressionBuilder literal(Object value) {
        return new ExpressionBuilder("literal", value);
    }

    public static ExpressionBuilder eq(Expression left, Expression right) {
        return new ExpressionBuilder("==", left, right);
    }
}
