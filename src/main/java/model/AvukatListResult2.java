package model;

import java.util.ArrayList;

public class AvukatListResult2 {
    public final ArrayList<BarListItem> items = new ArrayList<>();
}
