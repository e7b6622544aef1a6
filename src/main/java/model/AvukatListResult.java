package model;

import java.util.ArrayList;

public class AvukatListResult {
    public final ArrayList<AvukatItem> items = new ArrayList<>();
}
