package model;

import java.util.ArrayList;

public class PurchaseHistory {
    public final ArrayList<PurchaseEntry> items = new ArrayList<>();
}
