/*
 * Backs the add or edit URL screen. It binds the URL field and error row, keeps the fragment's
 * save button enabled only while the field has text, and turns the typed text into a bare host
 * name for the presenter. Normalization lowercases and trims the text, then tries java.net.URI
 * host parsing, stripping leading slashes and prepending "//" when no authority is found.
 * initViews must run before the other methods, since they use the views it looks up.
 * manageUiFromBundle fills the field and the edit flag from the fragment arguments.
 */
package com.welvador.casa.parentalcontrol;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.welvador.casa.dashboard.fragment.AddNewUrlFragment;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.DialogLoding;

import java.net.URI;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.valvilio.mobile.R;

public class AddNewUrlViewImpl implements AddNewUrlView {
    private Context mContext;
    private View view;
    private AppCompatEditText  edtUrl;
    private DialogLoding dialogLoding;
    private AddNewUrlFragment addNewUrlFragment;
    private LinearLayout llErrorMsg;
    /**
     * Holds the URLs already blocked, copied from the arguments in manageUiFromBundle; it is
     * filled only there and handed out by getBlockUrlList.
     */
    private ArrayList<String> blockUrlList = new ArrayList<>();
    /**
     * True only when the arguments do not mark the screen as opened from the add button; it
     * selects the "edited" rather than the "added" toast.
     */
    private boolean isOnEditUrlScreen = false;
    private Logger logger = Logger.withTag(AddNewUrlViewImpl.class.getSimpleName());


    public AddNewUrlViewImpl(Context context, View view, AddNewUrlFragment addNewUrlFragment) {
        mContext = context;
        this.view = view;
        this.addNewUrlFragment = addNewUrlFragment;
        dialogLoding = new DialogLoding(context);
    }

    @Override
    public void initViews() {
        edtUrl = view.findViewById(R.id.edtUrl);
        llErrorMsg = view.findViewById(R.id.ll_error_msg);
        // Save starts disabled because the field is empty at this point. The watcher below enables
        // it on the first character, including text set by manageUiFromBundle.
        addNewUrlFragment.enableDisableSaveButton(false);

        edtUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                logger.d("beforeTextChanged()");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                logger.d("onTextChanged()");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    addNewUrlFragment.enableDisableSaveButton(true);
                } else {
                    // Clearing the field also hides any earlier invalid-URL error.
                    addNewUrlFragment.enableDisableSaveButton(false);
                    updateUiOnInvalidUrl(false);
                }
            }
        });
    }

    @Override
    public void setListener(View.OnClickListener clickListener) {
    }

    private String getDomain(String url) {
        try {
            URI uri = new URI(url);
            String domain = uri.getHost();
            logger.d("Domain__getDomain____" + domain);
            return domain;

        } catch (Exception e) {
            logger.e("error in getDomain()____" + e.getMessage(), e);
            return null;
        }
    }

    private String getDomainAfterRemovingPrefx(String url) {
        if (url.contains("http:")) {
            return removeUrlPrefix(url, "http:");
        } else if (url.contains("https:")) {
            return removeUrlPrefix(url, "https:");
        } else if (url.contains("http.")) {
            return removeUrlPrefix(url, "http.");
        } else if (url.contains("https.")) {
            return removeUrlPrefix(url, "https.");
        } else if (url.contains(".")) {
            return removeUrlPrefix(url, ".");
        } else if (url.contains("/")) {
            return removeUrlPrefix(url, "/");
        }
        return url;
    }

    private boolean isContainSpecialChar(String string) {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
        Matcher matcher = pattern.matcher(string);
        boolean containsSpecialCharacter = matcher.find();
        return containsSpecialCharacter;
    }

    private String removeAllPrefix(String url) {

        // Strips one leading slash per call and recurses until none remain, so "///example.com"
        // becomes "example.com".
        String finalUrlPrefix = removeUrlPrefix(url, "/");
        if (finalUrlPrefix.startsWith("/")) {
            return removeAllPrefix(finalUrlPrefix);
        }
        logger.i("removeAllPrefix_________" + finalUrlPrefix);
        return finalUrlPrefix;
    }

    public static String removeUrlPrefix(String s, String prefix) {
        // Returns the string unchanged when either argument is null or the prefix does not match.
        if (s != null && prefix != null && s.startsWith(prefix)) {
            return s.substring(prefix.length());
        }
        return s;
    }

    @Override
    public void doBeforeBlockUrl() {
        dialogLoding.showDialog();
        addNewUrlFragment.enableDisableSaveButton(false);
    }

    @Override
    public void doAfterBlockCall() {
        dialogLoding.hideDialog();
        addNewUrlFragment.enableDisableSaveButton(true);
    }

    /**
     * Tries up to three parses and returns the first non-empty host, or null. Example:
     * "example.com" has no host by itself and does not start with a slash, so "//example.com" is
     * parsed and gives "example.com".
     */
    public String getFinalUrl(String urll) {
        try {
            logger.d("url: ________" + urll);
            String url = getDomain(urll);
            if (!TextUtils.isEmpty(url)) {
                logger.d("valid domain case: ________" + url);
                return url;
            } else {
                logger.d("invalid domain case: ________");
                logger.d("url: ________" + urll);
                // With leading slashes, "///example.com" fails first. The slashes are stripped to
                // "example.com", which also fails, and the "//example.com" form finally yields the
                // host.
                if (urll.startsWith("/")) {
                    logger.d("url with slash: ________" + urll);
                    String url1 = removeAllPrefix(urll);
                    logger.d("url without slash: ________" + url1);
                    String finalUrl1 = getDomain(url1);
                    if (!TextUtils.isEmpty(finalUrl1)) {
                        logger.d("valid domain case 1: ________" + finalUrl1);
                        return finalUrl1;
                    } else {
                        logger.d("invalid domain case 1: ________");

                        url1 = "//" + url1;
                        logger.d("url after adding slash: ________" + url1);
                        String finalUrlAgain = getDomain(url1);
                        logger.d("finalDomainAgain: ________" + finalUrlAgain);
                        if (!TextUtils.isEmpty(finalUrlAgain)) {
                            logger.d("valid domain case 2: ________" + finalUrlAgain);
                            return finalUrlAgain;
                        }
                    }
                    return null;
                } else {
                    String url1 = "//" + urll;
                    String finalUrl1 = getDomain(url1);
                    logger.d("domainAgain: ________" + finalUrl1);
                    if (!TextUtils.isEmpty(finalUrl1)) {
                        return finalUrl1;
                    }
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.e("error______" + e.getMessage(), e);
        }
        return null;
    }

    @Override
    public String getInputUrl() {
        // An empty field shows the "url required" toast and returns null, which the presenter
        // treats as invalid. This check uses the untrimmed text, so whitespace-only input goes
        // through normalization and ends as null there.
        if (edtUrl.getText().toString().isEmpty()) {
            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.url_required));
            return null;
        } else {
            String url = edtUrl.getText().toString().trim().toLowerCase();
            String finalDomain = getFinalUrl(url);
            logger.d("finalUrl: ________" + finalDomain);
            return finalDomain;
        }
    }

    @Override
    public void manageUiFromBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing flag reads as false, so arguments without it open the screen in edit mode.
            // The list screen's add button sets it to true.
            if (!bundle.getBoolean("isFromAddNewUrlButton")) {
                isOnEditUrlScreen = true;
            }
            String blockedUrl = bundle.getString("blocked_url");
            blockUrlList.addAll(bundle.getStringArrayList("block_url_list"));
            // Setting the text fires the watcher, which enables save when the URL is non-empty and
            // disables it when it is empty.
            edtUrl.setText(blockedUrl);
        }
    }


    @NonNull
    private boolean isValidUrl(String urlString) {
        Pattern pattern = Patterns.WEB_URL;
        return pattern.matcher(urlString).matches();
    }

    @Override
    public void updateUiOnInvalidUrl(boolean isInvalid) {
        // The error row and the red border are shown or hidden together; false restores the grey
        // border.
        llErrorMsg.setVisibility(isInvalid ? View.VISIBLE : View.GONE);
        edtUrl.setBackgroundDrawable(ContextCompat.getDrawable(mContext, isInvalid ? R.drawable.edit_text_background_shap_border_red : R.drawable.edit_text_background_shap_border_grey));
    }

    public ArrayList<String> getBlockUrlList() {
        return blockUrlList;
    }

    public boolean isOnEditUrlScreen() {
        return isOnEditUrlScreen;
    }
}
