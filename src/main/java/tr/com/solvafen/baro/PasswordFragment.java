package tr.com.solvafen.baro;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import common.AppGlobals;
import util.AppUtils;
import webservice.ServiceClient;

/** Password change: the current password and the new one twice, sent with the card's signature. */
public final class PasswordFragment extends Fragment {
    public final AppGlobals userSession = AppGlobals.getInstance();
    public Activity hostActivity;
    public ServiceClient helper;
    public boolean flag = false;
    public EditText currentPasswordField;
    public EditText newPasswordField;
    public EditText confirmPasswordField;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_password, container, false);
        currentPasswordField = rootView.findViewById(R.id.eskiSifre);
        newPasswordField = rootView.findViewById(R.id.yeniSifre);
        confirmPasswordField = rootView.findViewById(R.id.yeniSifreTekrar);
        rootView.findViewById(R.id.sifreDegistir).setOnClickListener(v -> {
            if (!newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
                Toast.makeText(hostActivity.getApplicationContext(), "Yeni şifreniz ile tekrarı aynı değil!", Toast.LENGTH_SHORT).show();
                return;
            }
            new ServiceTask(this).execute(AppUtils.computeHash(userSession.customerId + "|" + newPasswordField.getText()));
        });
        return rootView;
    }
}
