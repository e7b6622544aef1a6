package model;

import java.util.ArrayList;

public class AccountStatement {
    public final ArrayList<ExtreEntry> items = new ArrayList<>();
}
