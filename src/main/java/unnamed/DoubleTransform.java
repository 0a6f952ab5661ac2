/*
 * Single-method contract mapping one double to another, usable as a lambda.
 */
package unnamed;

public interface DoubleTransform {
    double transform(double value);
}
