package tr.com.solvafen.baro;

// Styleable attribute ids: two framework attributes followed by app attributes.
public abstract class ThemeAttrs {
    public static final int[] attrIds = { 16842948, 16842964, 2130903215, 2130903520, 2130903932, 2130903972,
            2130904047, 2130904080, 2130904081 };
}
