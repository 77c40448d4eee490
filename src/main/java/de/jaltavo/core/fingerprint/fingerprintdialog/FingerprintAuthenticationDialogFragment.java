/*
 * Shows a fingerprint prompt as a dialog and forwards the outcome to a caller-supplied Callback.
 * onCreate injects the FingerprintManager from the SDK component. onCreateView inflates the layout
 * and builds a FingerprintUiHelper around the icon, the status text, the callback and this
 * fragment, which the helper uses to dismiss the dialog. Each onResume starts listening with a
 * decrypt-mode cipher, and each onPause stops it. setCallback must run before the view is created,
 * because the helper captures the callback then and onCreateView may call it directly.
 */
package de.jaltavo.core.fingerprint.fingerprintdialog;

import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import de.jaltavo.app.R;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.fingerprint.FingerprintManager;

import javax.crypto.Cipher;
import javax.inject.Inject;

@RequiresApi
public class FingerprintAuthenticationDialogFragment extends DialogFragment implements
        FingerprintUiHelper.FragmentControl {

    @Inject
    FingerprintManager fingerprintManager;

    private FingerprintUiHelper.Callback callback;

    private FingerprintUiHelper uiHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, android.R.style.Theme_Material_Light_Dialog);
        // Injection has to finish here, before onCreateView reads fingerprintManager.
        PaybackCoreSdk.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        getDialog().setTitle(R.string.android_fingerprint_dialog_headline);
        View v =
                inflater.inflate(R.layout.fingerprint_dialog_container, container, false);
        Button cancelButton = v.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener((view) -> dismiss());
        View fingerprintContent = v.findViewById(R.id.fingerprint_container);
        cancelButton.setText(R.string.touchid_btn_cancel);
        fingerprintContent.setVisibility(View.VISIBLE);
        uiHelper = new FingerprintUiHelper(fingerprintManager,
                v.findViewById(R.id.fingerprint_icon),
                v.findViewById(R.id.fingerprint_status), callback, this);
        // When fingerprint is unsupported the caller is told at once, but the dialog is still
        // returned. onResume then tries to listen again, and startListening reports a hardware
        // failure unless initCipher throws first.
        if(!fingerprintManager.isSupported()) {
            callback.onFingerprintNotRecognized();
        }

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // If initCipher throws a PaybackError, listening never starts and the error goes
            // straight to the callback.
            FingerprintManagerCompat.CryptoObject cryptoObject = new FingerprintManagerCompat.CryptoObject(fingerprintManager.initCipher(Cipher.DECRYPT_MODE));
            uiHelper.startListening(cryptoObject);
        } catch (PaybackError paybackError) {
            callback.onFailure(paybackError);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling on pause releases the sensor while the dialog is hidden; the next onResume
        // starts a fresh session.
        uiHelper.stopListening();
    }

    public void setCallback(FingerprintUiHelper.Callback callback) {
        this.callback = callback;
    }
}
