package model;

import java.util.ArrayList;

public class AvantajListResult {
    public final ArrayList<Item> items = new ArrayList<>();
}
