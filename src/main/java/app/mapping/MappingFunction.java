package app.mapping;

import app.functions.UnaryFunction;

/** The element mapping that a TransformSequence applies. */
public interface MappingFunction<P, R> extends UnaryFunction<P, R> {
}
