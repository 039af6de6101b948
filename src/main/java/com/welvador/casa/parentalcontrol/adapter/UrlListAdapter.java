/*
 * Shows a list of URL strings in a RecyclerView, one row per entry, each with a delete icon.
 * Tapping the icon opens a confirmation dialog. Confirming first runs an MdnsAsyncTask. Whether it
 * reports success, or failure followed by a multicast setup and a half-second pause, the flow ends
 * in callForBlockUrl, which runs FemtoBlockUrlAccess with the URL and false. That task's result
 * closes the dialog and shows a toast, and on success it reopens the parental control screen
 * through the dashboard activity.
 */
package com.welvador.casa.parentalcontrol.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoBlockUrlAccess;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.dashboard.fragment.ParentalControlFragment;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import java.util.List;

import jp.co.valvilio.mobile.R;

public class UrlListAdapter extends RecyclerView.Adapter<UrlListAdapter.UrlViewHolder> {

    private static final String TAG = "UrlListAdapter";
    /**
     * Used for strings, dialogs and toasts, and cast to DashBoardActivity in callForBlockUrl, so
     * the adapter must be built with that activity as its context or a successful delete throws
     * ClassCastException.
     */
    private Context mContext;
    /**
     * Kept by reference, not copied, and never changed by this adapter, so row count and text
     * follow whatever the caller's list holds when rows are bound.
     */
    private List<String> urlList;
    private Logger logger = Logger.withTag(TAG);
    /**
     * Set anew each time a delete dialog is built; the button and task callbacks reach it through
     * this field, so they dismiss whichever dialog was created last.
     */
    private CommonDialog customDialog;

    public UrlListAdapter(Context context, List<String> urlList) {
        this.mContext = context;
        this.urlList = urlList;
    }

    /**
     * The positive button does not close the dialog, so it stays up while discovery and the block
     * task run, and is closed later by the task's success or failure callback.
     */
    public void deleteDialogForParentalURL(String url) {
        customDialog = new CommonDialog(mContext, mContext.getString(R.string.delete_this_url_domain),
                mContext.getString(R.string.are_you_sure_you_want_to_delete), mContext.getString(R.string.delete_url), mContext.getString(R.string.cancel), false, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                logger.i("___GO FOR MDNS_______");
                // Either MDNS outcome leads to the same block request; on failure the multicast
                // setup is tried first.
                new MdnsAsyncTask(mContext, new MdnsCallback() {
                    @Override
                    public void onMdnsSuccess(String mdns) {
                        callForBlockUrl(url);
                    }

                    @Override
                    public void onMdnsFailure() {
                        logger.i("___GO FOR MULTICAST_______");
                        try {
                            MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                            mdnsHelper.setUpCallForIpV4AndV6(mContext);
                            // Gives the IPv4/IPv6 setup 500 ms before the request; if the setup or
                            // the sleep throws, the error is logged and no block request is sent,
                            // so the dialog stays open.
                            Thread.sleep(500);
                            callForBlockUrl(url);
                        } catch (Exception e) {
                            logger.e(" error in go for Multicast___________", e);
                        }
                    }
                }).executeSerially();
            }

            @Override
            public void onNegativeButtonClick() {
                customDialog.dismissDialog();
            }
        });
        // Cancelling is turned off before showing; in this adapter the dialog is closed only by
        // dismissDialog in the Cancel handler and in the block task's success and failure
        // callbacks.
        customDialog.setCancelable(false);
        customDialog.show();
    }

    @Override
    public void onBindViewHolder(@NonNull UrlViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.textUrl.setText(urlList.get(position));
        // The URL is read at click time using the position captured at bind time, so the list must
        // not shift under a bound row before it is rebound.
        holder.ivDelete.setOnClickListener(v -> deleteDialogForParentalURL(urlList.get(position)));
    }

    @NonNull
    @Override
    public UrlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflating with a null root drops the layout params from the XML, so full-width,
        // wrap-content params are set on the next line.
        View view = layoutInflater.inflate(R.layout.url_item, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        UrlViewHolder viewHolder = new UrlViewHolder(view);
        return viewHolder;
    }

    /**
     * Removes the given URL through FemtoBlockUrlAccess and reopens the parental control screen on success
     */
    private void callForBlockUrl(String url) {
        // The URL and the false flag go straight to the task; its callbacks are the only place the
        // dialog is closed after confirmation.
        new FemtoBlockUrlAccess(mContext, url, false, new AsyncTaskCallback() {
            @Override
            public void onSuccess(String successfulMsg) {
                // The screen is replaced by a new ParentalControlFragment instead of removing the
                // entry from urlList, since this adapter never edits its list.
                customDialog.dismissDialog();
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(
                        new ParentalControlFragment(), ParentalControlFragment.class.getSimpleName());
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.url_domain_deleted));
            }

            @Override
            public void onFailure() {
                customDialog.dismissDialog();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
            }

            @Override
            public void onInternalLoginFail() {
                // Neither the dialog nor a toast is handled here; control goes straight to the app
                // helper's internal-login-failure routine with false.
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }
        }).executeThreadPool();
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so an empty list gives zero rows.
        return urlList.size();
    }

    /**
     * Looks up the text, container and delete views once when the row is inflated, so binding only
     * sets text and the click listener.
     */
    public class UrlViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView textUrl;
        public LinearLayout layout;
        private ImageView ivDelete;

        public UrlViewHolder(@NonNull View itemView) {
            super(itemView);
            textUrl = itemView.findViewById(R.id.tvUrl);
            layout = itemView.findViewById(R.id.llLayout);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
