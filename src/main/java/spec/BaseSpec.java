package spec;

/** Base of the work specifications that WorkProcessor runs with. */
public abstract class BaseSpec {
}
