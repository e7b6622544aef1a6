/*
 * Builds a screen that shows the stored balance as Turkish lira, two date fields, a list, and a
 * rotated panel that slides in. Clicks on its views go to DateRangeClickListener instances, each
 * given `this` and a code from 0 to 3. The animations are handed AnimationCallback instances and
 * the fragment creates a DateSetListener, with the fields left public for the objects given
 * `this`. onCreateView loads its animations from the activity stored by onAttach, so the Android
 * lifecycle order (attach before view creation) is required. Card data comes from globals.cardInfo
 * split on '#', and the panel slides in on open only when that value exists.
 */
package tr.com.solvafen.baro;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import common.AppGlobals;
import util.AppUtils;
import model.KartListResult;
import webservice.ServiceClient;

public final class CubbeFragment extends Fragment {
    public TextView titleView, bodyView, bodyView2, scrollTitleView, balanceView, scrollMoreView;
    public EditText firstEdit, secondEdit;
    public int clickCountA = 0, clickCountB = 0;
    public boolean animating = false;
    public FrameLayout listButtonFrame;
    public ArrayList typefaces;
    public LinearLayout balanceLayout, scrollLayout;
    public ListView cubbeList;
    public Animation slideOutAnimation, slideInAnimation;

    public ServiceClient servis;
    public KartListResult cardList = new KartListResult();
    public boolean connected = false;

    public final AppGlobals globals = AppGlobals.getInstance();
    /**
     * Stays null when globals.cardInfo is null; otherwise holds the '#'-separated parts of it.
     */
    public String[] cardParts = null;

    public final DateSetListener dateSetListener = new DateSetListener(1, this);
    /**
     * Set to today's date in onCreateView; month is the zero-based Calendar value, so January is
     * 0.
     */
    public int month, year, day;
    public Dialog dialog;

    public Activity activity;

    @Override
    public View onCreateView(final LayoutInflater viewLayoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        final View parentView = viewLayoutInflater.inflate(R.layout.activity_cubbe, viewGroup, false);
        // The list is read by position below (0, 2 and 4), so it must hold at least five entries
        // or get throws IndexOutOfBoundsException.
        typefaces = AppUtils.loadFonts(getActivity());

        if(globals.cardInfo != null){
            cardParts = globals.cardInfo.split("\\#");
        }

        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);

        final ImageView cubbeIcon = (ImageView) parentView.findViewById(R.id.cubbeIcon);
        titleView = (TextView) parentView.findViewById(R.id.cubbeBaslik);
        bodyView = (TextView) parentView.findViewById(R.id.cubbeYazi1);
        bodyView2 = (TextView) parentView.findViewById(R.id.cubbeYazi2);
        cubbeList = (ListView) parentView.findViewById(R.id.listView);
        listButtonFrame = (FrameLayout) parentView.findViewById(R.id.cubbeLisBut);
        scrollTitleView = (TextView) parentView.findViewById(R.id.kayanBaslik);
        balanceView = (TextView) parentView.findViewById(R.id.kayanBakiye);
        scrollMoreView = (TextView) parentView.findViewById(R.id.kayanDaha);
        firstEdit = (EditText) parentView.findViewById(R.id.cubbeEdit1);
        secondEdit = (EditText) parentView.findViewById(R.id.cubbeEdit2);
        balanceLayout = (LinearLayout) parentView.findViewById(R.id.bakiyeLayout);
        scrollLayout = (LinearLayout) parentView.findViewById(R.id.kayan);

        // Turns the panel 90 degrees counter-clockwise so it stands vertically.
        scrollLayout.setRotation(-90);

        Typeface typeface = (Typeface) typefaces.get(2);
        Typeface edittextTypeface = (Typeface) typefaces.get(0);
        Typeface title3TextTypeface = (Typeface) typefaces.get(4);

        titleView.setTypeface(typeface);
        bodyView.setTypeface(title3TextTypeface);
        bodyView2.setTypeface(typeface);
        firstEdit.setTypeface(edittextTypeface);
        secondEdit.setTypeface(edittextTypeface);
        scrollTitleView.setTypeface(edittextTypeface);
        balanceView.setTypeface(typeface);
        scrollMoreView.setTypeface(typeface);
        // globals.balance must be non-null because it is trimmed before AppUtils.parseAmount; the
        // tr-TR currency format groups with '.' and uses ',' for decimals.
        balanceView.setText(NumberFormat.getCurrencyInstance(new Locale("tr", "TR")).format(AppUtils.parseAmount(globals.balance.trim())));

        // Uses the activity saved in onAttach; if that has not run, activity is null and this line
        // throws.
        slideOutAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_out_top);
        slideInAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_in_bottom);

        // Only when card info was present; without it the panel stays where the layout puts it.
        if(this.globals.cardInfo != null){
            scrollLayout.startAnimation(slideInAnimation);
        }

        slideOutAnimation.setAnimationListener(new AnimationCallback(this, 0));

        slideInAnimation.setAnimationListener(new AnimationCallback(this, 1));

        // Codes 0 and 1 go to the two date fields, 2 to the list button frame and 3 to the
        // loggedL2 layout.
        firstEdit.setOnClickListener(new DateRangeClickListener(this, 0));

        secondEdit.setOnClickListener(new DateRangeClickListener(this, 1));

        listButtonFrame.setOnClickListener(new DateRangeClickListener(this, 2));

        ((LinearLayout) parentView.findViewById(R.id.loggedL2)).setOnClickListener(new DateRangeClickListener(this, 3));

        return parentView;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Kept for onCreateView, which needs a context to load the animations.
        this.activity = activity;
    }
}
