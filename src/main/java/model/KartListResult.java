package model;

import java.util.ArrayList;

public class KartListResult {
    public final ArrayList<CubbeItem> items = new ArrayList<>();
}
