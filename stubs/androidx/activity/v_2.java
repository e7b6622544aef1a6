// Stand-in for a class of androidx.activity seen under its short name: q is the source that a
// TransformSequence built without one walks; here it holds nothing.
package androidx.activity;

import java.util.Collections;
import java.util.List;

public final class v_2 {
    public static final List<Object> q = Collections.emptyList();

    private v_2() {
    }
}
