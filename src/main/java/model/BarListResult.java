package model;

import java.util.ArrayList;

public class BarListResult {
    public final ArrayList<BarListItem> items = new ArrayList<>();
}
