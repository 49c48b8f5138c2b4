/*
 * Declares a one-argument function. ByteFormatter implements it and ByteArrays applies it.
 */
package unnamed;

public interface UnaryFunction {
    Object invoke(Object obj);
}
