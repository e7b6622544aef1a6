/*
 * Builds one of two screens from session data held in the AppGlobals singleton. Kind 0 inflates
 * the account statement layout and fills a spinner from the session's statement string. Any other
 * kind inflates the top-up form and wires its text fields and buttons to listener classes. The
 * constructor fixes the kind and prepares containers, onAttach stores the host activity, and
 * onCreateView, which Android calls after onAttach, reads that activity for the screen width and
 * the animation context. Several Object and View fields hold different things per kind, so a
 * field's type must be matched to the kind before casting.
 */
package tr.com.solvafen.baro;

import util.AppUtils;
import android.app.Activity;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import common.AppGlobals;
import common.MoneyFormatter;
import model.AccountStatement;
import util.FontLoader;
import webservice.ServiceClient;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class AccountFragment extends Fragment
{
    public final AppGlobals session = AppGlobals.getInstance ();
    public Animation slideOutAnimation;
    public Animation slideInAnimation;
    public TextView titleText;
    public TextView balanceText;
    public TextView moreText;
    public ImageView iconView;
    public LinearLayout balanceLayout;
    public View statementLayout;
    public LinearLayout slidingLayout;
    public TextView titleText1;
    public TextView subtitleText;
    public TextView bodyText;
    public TextView moreLabel;
    public TextView infoText4;
    public TextView infoText5;
    public View inputView6;
    public View listView;
    /**
     * For kind 0, an ArrayList of the second '#' field of each statement row, kept parallel to
     * labels; for other kinds, the popup layout view found in onCreateView.
     */
    public Object values;
    /**
     * For kind 0, the spinner's item texts; for other kinds, replaced by the font list from
     * AppUtils.loadFonts, and for kind 1 it stays null until then.
     */
    public ArrayList labels;
    /**
     * For kind 0, the font list; for other kinds, the close button, later cast to ImageButton.
     */
    public Object typefaces;
    /**
     * Holds an empty string for kinds other than 1 and a MoneyFormatter for kind 1.
     */
    public Object state;
    /**
     * Starts as an AccountStatement for kinds other than 1, but the top-up branch overwrites it
     * with the pay button view and attaches FormClickListener kind 0.
     */
    public Object payButtonView;
    /**
     * 0 selects the statement screen; any other value selects the top-up screen in onCreateView.
     */
    public final int kind;
    /**
     * Set in onAttach; onCreateView needs it non-null for the display width and the application
     * context.
     */
    public Activity activity;
    public boolean loaded = false;
    public ServiceClient service;
    public int pendingCount = 0;
    public int selectedIndex = 0;
    /**
     * Session card info split on '#'; stays null when the session has no card info.
     */
    public String[] parts;
    public boolean flagged = false;

    public AccountFragment ( final int pKind )
    {
        this.kind = pKind;
        // Only kind 1 skips the list containers, so for kind 1 labels and values remain null until
        // the top-up branch of onCreateView assigns them.
        if ( this.kind != 1 )
        {
            this.labels = new ArrayList ();
            this.values = new ArrayList ();
            this.state = "";
            this.payButtonView = new AccountStatement ();
        }
        else
            this.state = new MoneyFormatter ();
        this.parts = null;
    }

    @Override
    public final void onAttach ( final Activity pActivity )
    {
        switch ( this.kind )
        {
            case 0:
            case 1:
            default:
            {
                super.onAttach ( pActivity );
                this.activity = pActivity;
                break;
            }
        }
    }

    @Override
    public final View onCreateView ( final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState )
    {
        // Kind 0 shows the account statement screen, every other kind the top-up screen
        switch ( this.kind )
        {
            case 0:
            {
                final View rootView = pInflater.inflate ( R.layout.activity_hesap, pContainer, false );
                if ( this.session.cardInfo != null )
                    parts = this.session.cardInfo.split ( "\\#" );
                // The statement branch expects at least five fonts in this list, since indices 0,
                // 2 and 4 are read below.
                this.typefaces = AppUtils.loadFonts ( getActivity () );
                this.listView = ( ListView ) rootView.findViewById ( R.id.ekstrelistView );
                this.iconView = rootView.findViewById ( R.id.ekstreIcon );
                this.titleText = rootView.findViewById ( R.id.kayanBaslik );
                this.balanceText = rootView.findViewById ( R.id.kayanBakiye );
                this.moreText = rootView.findViewById ( R.id.kayanDaha );
                this.balanceLayout = rootView.findViewById ( R.id.bakiyeLayout );
                this.statementLayout = rootView.findViewById ( R.id.ekstre );
                this.slidingLayout = rootView.findViewById ( R.id.kayan );
                this.titleText1 = rootView.findViewById ( R.id.ekstreBaslik );
                this.subtitleText = rootView.findViewById ( R.id.ekstreYazi1 );
                this.bodyText = rootView.findViewById ( R.id.ekstreYazi2 );
                this.moreLabel = rootView.findViewById ( R.id.ekstreYazi3 );
                this.infoText4 = rootView.findViewById ( R.id.ekstreYazi4 );
                this.infoText5 = rootView.findViewById ( R.id.ekstreYazi5 );
                this.inputView6 = rootView.findViewById ( R.id.ekstreSpinner );
                this.slidingLayout.setRotation ( -90 );
                final Typeface f = ( Typeface ) ( ( ArrayList ) typefaces ).get ( 2 );
                final Typeface f1 = ( Typeface ) ( ( ArrayList ) typefaces ).get ( 0 );
                final Typeface f2 = ( Typeface ) ( ( ArrayList ) typefaces ).get ( 4 );
                this.titleText1.setTypeface ( f );
                this.subtitleText.setTypeface ( f2 );
                this.bodyText.setTypeface ( f );
                this.moreLabel.setTypeface ( f );
                this.infoText4.setTypeface ( f );
                this.infoText5.setTypeface ( f );
                this.titleText.setTypeface ( f1 );
                this.balanceText.setTypeface ( f );
                this.moreText.setTypeface ( f );
                // The balance is parsed by AppUtils and formatted with a tr-TR currency formatter,
                // so grouping and decimal separators follow Turkish rules; unlike the top-up
                // branch, this branch does not check session.balance for null first.
                final double amount = AppUtils.parseAmount ( session.balance.trim () );
                final Locale locale = new Locale ( "tr", "TR" );
                final NumberFormat numberFormat = NumberFormat.getCurrencyInstance ( locale );
                final String formattedNumber = numberFormat.format ( amount );
                balanceText.setText ( formattedNumber );
                // The width comes from the default display in pixels; at 480 or narrower the icon
                // is set to GONE, so it takes no space in the layout.
                final int screenWidth = activity.getWindowManager ().getDefaultDisplay ().getWidth ();
                if ( screenWidth <= 480 )
                    iconView.setVisibility ( View.GONE );
                // Rows are split on '*' and cells on '#', so "a#1*b#2" gives labels a, b and
                // values 1, 2; each row needs at least one '#' or reading cell 1 throws. With no
                // statements the spinner shows a single Turkish placeholder, and values stays
                // empty.
                if ( ! ( session.statements == null ) && ! session.statements.equals ( "" ) )
                {
                    final String[] statementRows = session.statements.split ( "\\*" );
                    for ( int idx = 0 ; idx < statementRows.length ; idx++ )
                    {
                        final String[] statementCells = statementRows[ idx ].split ( "\\#" );
                        labels.add ( statementCells[ 0 ] );
                        ( ( ArrayList ) values ).add ( statementCells[ 1 ] );
                    }
                }
                else
                    labels.add ( "Hesap ekstreniz bulunmamaktadır" );
                // The adapter wraps the labels list itself, and SpinnerSelectionListener is given
                // this fragment.
                final ArrayAdapter spinnerAdapter = new ArrayAdapter ( activity, R.layout.simple_spinner, labels );
                spinnerAdapter.setDropDownViewResource ( R.layout.spinner_text );
                final Spinner spinnerView = ( Spinner ) inputView6;
                spinnerView.setAdapter ( spinnerAdapter );
                spinnerView.setOnItemSelectedListener ( new SpinnerSelectionListener ( this ) );
                // Both animations load from the application context. The slide-in plays at once
                // only when card info exists. Each animation gets a FlipperAnimationListener
                // tagged 0 for slide-out and 1 for slide-in.
                slideOutAnimation = AnimationUtils.loadAnimation ( activity.getApplicationContext (), R.anim.slide_out_top );
                slideInAnimation = AnimationUtils.loadAnimation ( activity.getApplicationContext (), R.anim.slide_in_bottom );
                if ( this.session.cardInfo != null )
                    slidingLayout.startAnimation ( slideInAnimation );
                slideOutAnimation.setAnimationListener ( new FlipperAnimationListener ( this, 0 ) );
                slideInAnimation.setAnimationListener ( new FlipperAnimationListener ( this, 1 ) );
                final LinearLayout loginLayout = rootView.findViewById ( R.id.loggedL2 );
                // The logged-in area is handled by AvantajlarClickListener with kind 2.
                loginLayout.setOnClickListener ( new AvantajlarClickListener ( 2, this ) );
                return rootView;
            }
            default:
            {
                final View rootView = pInflater.inflate ( R.layout.activity_tlyukle, pContainer, false );
                if ( this.session.cardInfo != null )
                    parts = this.session.cardInfo.split ( "\\#" );
                // In this branch labels is reused as the font list, read at the same indices 2, 0
                // and 4 as in the statement branch.
                this.labels = AppUtils.loadFonts ( getActivity () );
                this.iconView = rootView.findViewById ( R.id.tlIcon );
                // Here the sliding panel's title, balance and more texts go into infoText4,
                // infoText5 and moreLabel. The six edit fields tlEdit1 to tlEdit6 go into
                // moreText, titleText, balanceText, statementLayout, listView and inputView6, in
                // that order.
                this.infoText4 = rootView.findViewById ( R.id.kayanBaslik );
                this.infoText5 = rootView.findViewById ( R.id.kayanBakiye );
                this.moreLabel = rootView.findViewById ( R.id.kayanDaha );
                this.balanceLayout = rootView.findViewById ( R.id.bakiyeLayout );
                this.slidingLayout = rootView.findViewById ( R.id.kayan );
                this.titleText1 = rootView.findViewById ( R.id.tlBaslik );
                this.subtitleText = rootView.findViewById ( R.id.tlBaslik2 );
                this.bodyText = rootView.findViewById ( R.id.tlYazi );
                this.moreText = rootView.findViewById ( R.id.tlEdit1 );
                this.titleText = rootView.findViewById ( R.id.tlEdit2 );
                this.balanceText = rootView.findViewById ( R.id.tlEdit3 );
                this.statementLayout = rootView.findViewById ( R.id.tlEdit4 );
                this.listView = rootView.findViewById ( R.id.tlEdit5 );
                this.inputView6 = rootView.findViewById ( R.id.tlEdit6 );
                // values and typefaces are reused for the popup layout and the close button.
                this.values = rootView.findViewById ( R.id.popupLayout );
                this.typefaces = rootView.findViewById ( R.id.close_button );
                this.slidingLayout.setRotation ( - 90 );
                final Typeface f = ( Typeface ) labels.get ( 2 );
                final Typeface f1 = ( Typeface ) labels.get ( 0 );
                final Typeface f2 = ( Typeface ) labels.get ( 4 );
                this.titleText1.setTypeface ( f );
                this.subtitleText.setTypeface ( f );
                this.bodyText.setTypeface ( f );
                ( ( EditText ) this.moreText ).setTypeface ( f1 );
                ( ( EditText ) this.titleText ).setTypeface ( f1 );
                ( ( EditText ) this.balanceText ).setTypeface ( f1 );
                ( ( EditText ) this.statementLayout ).setTypeface ( f1 );
                ( ( EditText ) this.listView ).setTypeface ( f1 );
                ( ( EditText ) this.inputView6 ).setTypeface ( f1 );
                this.infoText4.setTypeface ( f1 );
                this.infoText5.setTypeface ( f );
                this.moreLabel.setTypeface ( f );
                // The balance is shown only when it is non-null and parses with
                // Double.parseDouble; otherwise infoText5 keeps its layout text. A value such as
                // "12.5" is rendered in tr-TR currency style.
                if ( this.session.balance != null )
                {
                    final String pGelen = this.session.balance.trim ();
                    boolean pRet = true;
                    try
                    {
                        Double.parseDouble ( pGelen );
                    }
                    catch ( final NumberFormatException nfex )
                    {
                        pRet = false;
                    }
                    if ( pRet )
                    {
                        final double amount = Double.valueOf ( session.balance.trim () );
                        final Locale locale = new Locale ( "tr", "TR" );
                        final NumberFormat numberFormat = NumberFormat.getCurrencyInstance ( locale );
                        final String formattedNumber = numberFormat.format ( amount );
                        infoText5.setText ( formattedNumber );
                    }
                }
                final int screenWidth = activity.getWindowManager ().getDefaultDisplay ().getWidth ();
                if ( screenWidth <= 480 )
                    iconView.setVisibility ( View.GONE );
                // A missing rate defaults to "1.00" in the shared session, so any later reader of
                // session.rate sees that value too.
                if ( this.session.rate == null )
                    this.session.rate = "1.00";
                slideOutAnimation = AnimationUtils.loadAnimation ( activity.getApplicationContext (), R.anim.slide_out_top );
                slideInAnimation = AnimationUtils.loadAnimation ( activity.getApplicationContext (), R.anim.slide_in_bottom );
                if ( this.session.cardInfo != null )
                    slidingLayout.startAnimation ( slideInAnimation );
                // Same animation setup as the statement screen, but with TextAnimationListener
                // tagged 0 and 1.
                slideOutAnimation.setAnimationListener ( new TextAnimationListener ( this, 0 ) );
                slideInAnimation.setAnimationListener ( new TextAnimationListener ( this, 1 ) );
                ( ( EditText ) this.balanceText ).addTextChangedListener ( new CardNumberTextWatcher ( this ) );
                ( ( EditText ) this.moreText ).setOnKeyListener ( new KeyPressListener ( 4, this ) );
                ( ( EditText ) this.moreText ).setOnFocusChangeListener ( new FocusAmountListener ( 1, this ) );
                // Field tlEdit3 gets a CardNumberTextWatcher and tlEdit1 gets key and focus
                // listeners. The pay button, close button and logged-in area share
                // FormClickListener with kinds 0, 1 and 2.
                this.payButtonView = rootView.findViewById ( R.id.tlYukleBut );
                ( ( View ) this.payButtonView ).setOnClickListener ( new FormClickListener ( this, 0 ) );
                ( ( ImageButton ) this.typefaces ).setOnClickListener ( new FormClickListener ( this, 1 ) );
                final LinearLayout loginLayout = rootView.findViewById ( R.id.loggedL2 );
                loginLayout.setOnClickListener ( new FormClickListener ( this, 2 ) );
                return rootView;
            }
        }
    }
}
