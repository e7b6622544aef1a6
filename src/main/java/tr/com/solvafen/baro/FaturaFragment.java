/*
 * Invoice screen fragment. It builds its views, shows the current balance and a rotated sliding
 * panel, and wires each button to FaturaClickListener with a mode number. Its public fields are
 * the state shared with the listeners, SlideAnimationListener, the date picker listener and the
 * background and service tasks. onAttach must run before onCreateView, because onCreateView reads
 * activity for the screen width and the animations. Building the view ends by starting a
 * BaroBackgroundTask for this fragment.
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
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import common.AppGlobals;
import model.PurchaseHistory;
import model.InvoiceInfo;
import util.AppUtils;
import webservice.ServiceClient;

public final class FaturaFragment extends Fragment {
	public ImageView invoiceIcon;
	public TextView titleView;
	public TextView invoiceLine1;
	public TextView invoiceLine2;
	public TextView invoiceLine3;
	public TextView invoiceLine4;
	public TextView invoiceLine5;
	public TextView invoiceLine6;
	public TextView invoiceLine7;
	public TextView invoiceLine8;

	public TextView scrollTitleView;
	public TextView balanceView;
	public TextView moreView;

	public FrameLayout invoiceInfoButton;
	public FrameLayout invoiceListButton;

	public EditText startDateEdit;
	public EditText endDateEdit;

	/**
	 * kayanLayout is the panel, rotated by -90 degrees, on which the two slide animations
	 * alternate.
	 */
	public LinearLayout balanceLayout, kayanLayout, invoiceLayout;

	public Animation slideOutAnimation;
	public Animation slideInAnimation;

	/**
	 * Becomes true when the user leaves the screen. While it stays false, each slide animation
	 * starts the other when it ends.
	 */
	public boolean animationDone = false;
	/**
	 * Counts slide-ins. SlideAnimationListener shows menuItems[textIndex % menuItems.length].
	 */
	public int textIndex = 0;

	/**
	 * The date that both pickers open on, set to today in onCreateView.
	 */
	public int pickerYear, pickerMonth, pickerDay;

	/**
	 * Tells the shared picker listener which field to fill: 0 from the start-date field, 1 from
	 * the end-date field.
	 */
	public int pickerTarget = 0;

	/**
	 * onCreateView uses index 0 for normal text, 2 for titles and 4 for bold lines.
	 */
	public ArrayList<Typeface> fonts;

	public ServiceClient cardService;

	/**
	 * The info dialog in FaturaClickListener reads this only when hasInvoiceInfo is true.
	 */
	public InvoiceInfo invoiceInfo = new InvoiceInfo();
	public PurchaseHistory invoiceList = new PurchaseHistory();

	public Dialog invoiceDialog;

	/**
	 * Set in onAttach and null until then.
	 */
	public Activity activity;
	
	public boolean loaded = false;

	public final AppGlobals globals = AppGlobals.getInstance();
	/**
	 * Panel texts taken from globals.cardInfo. The field stays null when cardInfo is null.
	 */
	public String[] menuItems = null;

	/**
	 * A single listener shared by both date pickers that FaturaClickListener opens.
	 */
	public final DateSetListener datePickerListener=new DateSetListener(2,this);

	public boolean hasInvoiceInfo = false;

	/**
	 * infoText1 to infoText3 receive the edited invoice-info fields from FaturaInfoSaveListener
	 * before ServiceTask is started.
	 */
	public String infoText1 = "";
	public String infoText2 = "";
	public String infoText3 = "";

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.activity_faturalarim, container,
				false);


		// split takes a regex, so the # is escaped; for example "A#B#C" gives three items.
		if (globals.cardInfo != null)
			menuItems = globals.cardInfo.split("\\#");

		fonts = AppUtils.loadFonts(getActivity());

		// Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
		Calendar currentDate = Calendar.getInstance();

		pickerYear = currentDate.get(Calendar.YEAR);
		pickerMonth = currentDate.get(Calendar.MONTH);
		pickerDay = currentDate.get(Calendar.DAY_OF_MONTH);

		invoiceIcon = (ImageView) view.findViewById(R.id.faturaIcon);
		titleView = (TextView) view.findViewById(R.id.faturaBaslik);		
		invoiceLine1 = (TextView) view.findViewById(R.id.faturaYazi1);		
		invoiceLine2 = (TextView) view.findViewById(R.id.faturaYazi2);
		invoiceLine3 = (TextView) view.findViewById(R.id.faturaYazi3);
		invoiceLine4 = (TextView) view.findViewById(R.id.faturaYazi4);
		invoiceLine5 = (TextView) view.findViewById(R.id.faturaYazi5);
		invoiceLine6 = (TextView) view.findViewById(R.id.faturaYazi6);
		invoiceLine7 = (TextView) view.findViewById(R.id.faturaYazi7);
		invoiceLine8 = (TextView) view.findViewById(R.id.faturaYazi8);
		
		invoiceInfoButton = (FrameLayout) view.findViewById(R.id.faturaBilgiBut);				
		invoiceListButton = (FrameLayout) view.findViewById(R.id.faturaLisBut);	

		scrollTitleView = (TextView) view.findViewById(R.id.kayanBaslik);
		balanceView = (TextView) view.findViewById(R.id.kayanBakiye);
		moreView = (TextView) view.findViewById(R.id.kayanDaha);

		startDateEdit = (EditText) view.findViewById(R.id.faturaEdit1);
		endDateEdit = (EditText) view.findViewById(R.id.faturaEdit2);
		
		balanceLayout = (LinearLayout) view.findViewById(R.id.bakiyeLayout);
		invoiceLayout = (LinearLayout) view.findViewById(R.id.faturaLy);

		kayanLayout = (LinearLayout) view.findViewById(R.id.kayan);
		kayanLayout.setRotation(-90);
		
		
		Typeface title = fonts.get(2);
		Typeface normal = fonts.get(0);
		Typeface bold = fonts.get(4);
		
		titleView.setTypeface(title);
		invoiceLine1.setTypeface(bold);
		invoiceLine2.setTypeface(title);
		invoiceLine3.setTypeface(title);
		invoiceLine4.setTypeface(title);
		invoiceLine5.setTypeface(title);
		invoiceLine6.setTypeface(bold);
		invoiceLine7.setTypeface(bold);
		invoiceLine8.setTypeface(title);
		startDateEdit.setTypeface(normal);
		endDateEdit.setTypeface(normal);
		scrollTitleView.setTypeface(normal);
		balanceView.setTypeface(title);
		moreView.setTypeface(title);
		
		// The balance string is parsed and formatted as Turkish currency, which uses a dot for
		// thousands and a comma for decimals, so 1234.5 appears as 1.234,50 with the lira sign.
		double par = AppUtils.parseAmount(globals.balance.trim());	
		
		Locale locale = new Locale("tr", "TR");
		NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
		
		
		balanceView.setText(nf.format(par));

		// narrow screens drop the icon and the side layout
		if (activity.getWindowManager().getDefaultDisplay().getWidth() <= 480) {
			invoiceIcon.setVisibility(View.GONE);
			invoiceLayout.setVisibility(View.GONE);
			invoiceLine8.setText("FATURA B\u0130LG\u0130LER\u0130N\u0130Z");
		}

		slideOutAnimation = AnimationUtils.loadAnimation(
				activity.getApplicationContext(), R.anim.slide_out_top);
		slideInAnimation = AnimationUtils.loadAnimation(
				activity.getApplicationContext(), R.anim.slide_in_bottom);

		// The slide loop starts only when cardInfo exists, which keeps menuItems non-null whenever
		// SlideAnimationListener reads it.
		if (globals.cardInfo != null)
			kayanLayout.startAnimation(slideInAnimation);

		// When each animation ends it starts the other one (mode 0 goes from out to in, mode 1
		// from in to out). The loop runs until animationDone is set, and each slide-in changes
		// moreView's text.
		slideOutAnimation.setAnimationListener(new SlideAnimationListener(this, 0));
		slideInAnimation.setAnimationListener(new SlideAnimationListener(this, 1));

		// These modes match the cases in FaturaClickListener: 0 opens the info dialog, 1 and 2
		// open the date pickers, 3 requests the invoice list, and 4 leaves the screen.
		invoiceInfoButton.setOnClickListener(new FaturaClickListener(this, 0));
		startDateEdit.setOnClickListener(new FaturaClickListener(this, 1));
		endDateEdit.setOnClickListener(new FaturaClickListener(this, 2));
		invoiceListButton.setOnClickListener(new FaturaClickListener(this, 3));
		((LinearLayout) view.findViewById(R.id.loggedL2))
				.setOnClickListener(new FaturaClickListener(this, 4));

		// The task starts only after every view and listener it may touch has been set up.
		new BaroBackgroundTask(this).execute();

		return view;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stores the activity that onCreateView and the listeners use as their context.
		this.activity = activity;
	}

}
