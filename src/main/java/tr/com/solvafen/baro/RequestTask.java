package tr.com.solvafen.baro;

import android.graphics.Typeface;
import android.view.View;
import util.AppUtils;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import common.MoneyFormatter;
import logging.ErrorLogger;
import webservice.ServiceClient;

public final class RequestTask extends AsyncTask
{
	public final int mode;
	public final AccountFragment fragment;

	public Dialog loadingDialog;

	public RequestTask(AccountFragment fragment, int mode)
	{
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public void onPreExecute()
	{
		switch(mode)
		{
			case 0:
				super.onPreExecute();
				loadingDialog = new Dialog(fragment.activity);
				loadingDialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
				loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				loadingDialog.setContentView(R.layout.dialog);
				loadingDialog.setCanceledOnTouchOutside(false);
				loadingDialog.setCancelable(false);
				loadingDialog.setOnDismissListener(new DismissCallback(2, this));
				loadingDialog.show();
				return;

			default:
				super.onPreExecute();
				loadingDialog = new Dialog(fragment.getActivity());
				loadingDialog.getWindow().setBackgroundDrawableResource(R.drawable.radius);
				loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				loadingDialog.setContentView(R.layout.dialog);
				loadingDialog.setCanceledOnTouchOutside(false);
				loadingDialog.setCancelable(false);
				loadingDialog.show();
				return;
		}
	}

	@Override
	public Object doInBackground(Object[] p1)
	{
		return sendRequest();
	}

	@Override
	public void onPostExecute(Object o)
	{
		switch(mode)
		{
			case 0:
				loadingDialog.dismiss();
				((View) fragment.payButtonView).setClickable(true);
				if(fragment.flagged && o.toString().split("\\#") != null)
				{
					String[] str = o.toString().split("\\#");
					if(str[0].equals("1"))
					{
						fragment.session.paymentId = str[1];
						fragment.session.paymentData = str[2];
						fragment.loaded = true;
						fragment.balanceLayout.clearAnimation();
						fragment.moreLabel.clearAnimation();
						fragment.startActivity(new Intent(fragment.activity.getApplicationContext(), GuvenliOdemeActivity.class));
					}
					else
					{
						if(str.length == 3)
							Toast.makeText(fragment.getActivity(), str[2], Toast.LENGTH_LONG).show();
						boolean num = false;
						try
						{
							Integer.parseInt(str[1]);
							num = true;
						}
						catch(NumberFormatException ex)
						{

						}

						if(num)
						{
							if(Integer.parseInt(str[1]) > 0)
							{
								fragment.session.receiptId = str[1];
								fragment.loaded = true;
								fragment.balanceLayout.clearAnimation();
								fragment.moreLabel.clearAnimation();
								fragment.getFragmentManager().popBackStack();
								fragment.startActivity(new Intent(fragment.activity.getApplicationContext(), DekontActivity.class));
								fragment.activity.finish();
							}
						}
					}
				}
				else
					Toast.makeText(fragment.activity.getApplicationContext(), "Bağlantı kurulamadı, Lütfen tekrar deneyin", Toast.LENGTH_LONG).show();
				return;

			default:
				loadingDialog.dismiss();
				((View) fragment.payButtonView).setClickable(true);
				if(fragment.flagged && o.toString().split("\\#") != null)
				{
					String[] str = o.toString().split("\\#");

					if(str[0].equals("0"))
					{
						String yukletutar = str[1];

						final Dialog yukleDialog;
						TextView tlyukletxt1;
						TextView tlyukletxt2;
						TextView tlyukletxt3;
						TextView tlyukletxt4;

						yukleDialog = new Dialog(fragment.getActivity());
						yukleDialog.setTitle("");
						yukleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						yukleDialog.setContentView(R.layout.tl_limit_dialog);
						yukleDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialogborder);
						yukleDialog.getWindow().setLayout((int) (fragment.getActivity().getWindow().peekDecorView().getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
						yukleDialog.setCanceledOnTouchOutside(false);
						yukleDialog.show();

						FrameLayout tlyukleiptal = (FrameLayout) yukleDialog.findViewById(R.id.tlyukleiptal);
						FrameLayout tlyukledevam = (FrameLayout) yukleDialog.findViewById(R.id.tlyukledevam);
						tlyukletxt1 = (TextView) yukleDialog.findViewById(R.id.tlyukletxt1);
						tlyukletxt2 = (TextView) yukleDialog.findViewById(R.id.tlyukletxt2);
						tlyukletxt3 = (TextView) yukleDialog.findViewById(R.id.tlyukletxt3);
						tlyukletxt4 = (TextView) yukleDialog.findViewById(R.id.tlyukletxt4);

						tlyukletxt2.setText(yukletutar);

						tlyukletxt1.setTypeface((Typeface) fragment.labels.get(2));
						tlyukletxt3.setTypeface((Typeface) fragment.labels.get(2));
						tlyukletxt4.setTypeface((Typeface) fragment.labels.get(2));
						tlyukletxt2.setTypeface((Typeface) fragment.labels.get(4));

						tlyukleiptal.setOnClickListener(new ClearFieldsClickListener(fragment, yukleDialog, 0));
						tlyukledevam.setOnClickListener(new ClearFieldsClickListener(fragment, yukleDialog, 1));
					}
					else if(str[0].equals("1"))
					{
						new RequestTask(fragment, 0, 0).execute();
					}
					else if(str.length == 2)
					{
						String yukletutar = str[1];

						final Dialog yukleDialog;
						TextView tlyukletxt1;
						TextView tlyukletxt2;
						TextView tlyukletxt3;

						yukleDialog = new Dialog(fragment.activity);
						yukleDialog.setTitle("");
						yukleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						yukleDialog.setContentView(R.layout.tl_yukle_dialog);
						yukleDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialogborder);
						yukleDialog.getWindow().setLayout((int) (fragment.getActivity().getWindow().peekDecorView().getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
						yukleDialog.setCanceledOnTouchOutside(false);
						yukleDialog.show();

						FrameLayout tlyukleiptal = (FrameLayout) yukleDialog.findViewById(R.id.tlyukleiptal);
						tlyukletxt1 = (TextView) yukleDialog.findViewById(R.id.tlyukletxt1);
						tlyukletxt2 = (TextView) yukleDialog.findViewById(R.id.tlyukletxt2);
						tlyukletxt3 = (TextView) yukleDialog.findViewById(R.id.tlyukletxt3);

						tlyukletxt1.setText("TL YÜKLE");

						tlyukletxt2.setText(yukletutar);

						tlyukletxt1.setTypeface((Typeface) fragment.labels.get(2));
						tlyukletxt3.setTypeface((Typeface) fragment.labels.get(2));
						tlyukletxt2.setTypeface((Typeface) fragment.labels.get(4));

						tlyukleiptal.setOnClickListener(new ClearFieldsClickListener(fragment, yukleDialog, 2));
					}
				}
				else
					Toast.makeText(fragment.getActivity(), "Bağlantı kurulamadı, Lütfen tekrar deneyin", Toast.LENGTH_LONG).show();
				return;
		}
	}

	public String sendRequest()
	{
		String returnStr = null;
		switch(mode)
		{
			case 0:
				try
				{
					fragment.flagged = true;
					String token = fragment.session.customerId;
					String tc = MoneyFormatter.parse(((EditText) fragment.moreText).getText().toString());
					String kullaniciNo = fragment.session.paramNo;
					String servisKodu = "10008";
					String programAdi = "1";
					String kanalKodu = fragment.session.kanalKodu;
					String tutar = ((EditText) fragment.titleText).getText().toString();
					String giden = ((EditText) fragment.balanceText).getText().toString().replace(" ", "");
					String aciklama = ((EditText) fragment.statementLayout).getText().toString();
					String gsm = ((EditText) fragment.listView).getText().toString();
					String komisyon = ((EditText) fragment.inputView6).getText().toString();
					Enumeration en;
					String ipAddr = null;
					try
					{
						// first non-loopback address of any interface
						interfaceLoop:
						for(en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); )
						{
							NetworkInterface intf = (NetworkInterface) en.nextElement();
							for(Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); )
							{
								InetAddress inetAddress = enumIpAddr.nextElement();
								if(!inetAddress.isLoopbackAddress())
								{
									ipAddr = inetAddress.getHostAddress();
									break interfaceLoop;
								}
							}
						}
					}
					catch(SocketException e)
					{

					}
					String hashInput = token + "|" + tc + "|" + kullaniciNo + "|" + programAdi + "|" + servisKodu;
					String key = AppUtils.computeHash(hashInput);
					fragment.service = new ServiceClient();
					returnStr = fragment.service.loadBalance(token, tc, kullaniciNo, kanalKodu, tutar, giden, aciklama, gsm, komisyon, ipAddr, key.trim());
				}
				catch(Exception ex)
				{
					fragment.flagged = false;
					ErrorLogger.log(ex);
				}
				break;

			default:
				try
				{
					fragment.flagged = true;
					String token = fragment.session.customerId;
					String tc = MoneyFormatter.parse(((EditText) fragment.moreText).getText().toString());
					Enumeration en;
					String ipAddr = null;
					try
					{
						// first non-loopback address of any interface
						interfaceLoop:
						for(en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); )
						{
							NetworkInterface intf = (NetworkInterface) en.nextElement();
							for(Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); )
							{
								InetAddress inetAddress = enumIpAddr.nextElement();
								if(!inetAddress.isLoopbackAddress())
								{
									ipAddr = inetAddress.getHostAddress();
									break interfaceLoop;
								}
							}
						}
					}
					catch(SocketException e)
					{

					}
					fragment.service = new ServiceClient();
					returnStr = fragment.service.getLimitInfo(token, tc, ipAddr);
				}
				catch(Exception ex)
				{
					fragment.flagged = false;
					ErrorLogger.log(ex);
				}
				break;
		}
		return returnStr;
	}

	public RequestTask(AccountFragment someActivity, int index, int no)
	{
		this(someActivity, index == 1 ? 1 : 0);
	}
}
