package tr.com.solvafen.baro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): the launcher under Robolectric against
 * the stand-in service, going on through the app's own code from the splash to the login screen and
 * printing what each screen shows. Not a test: surefire's name patterns leave it out of the build.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends JobTestBase {
    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (!shown.isEmpty()) System.out.println("   " + view.getClass().getSimpleName() + ": " + shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static Activity follow(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(loadClass(next.getComponent().getClassName()), next).setup().get();
        print(screen);
        return screen;
    }

    private static Class<? extends Activity> loadClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(splash);
        settle();
        settle();
        menuActivity menu = (menuActivity) follow(splash);
        menu.findViewById(R.id.baroKartFrame).performClick();
        follow(menu);
    }
}
