/*
 * Declares a single shared instance of BaseSpec with no added behaviour.
 */
package app.work;

import spec.BaseSpec;

public final class DefaultSpec extends BaseSpec {

    public static final DefaultSpec INSTANCE = new DefaultSpec();
}
