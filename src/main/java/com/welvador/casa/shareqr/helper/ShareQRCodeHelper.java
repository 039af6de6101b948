/*
 * Helpers for the QR-sharing screens: converting date and time strings between display and device
 * formats, checking that an end time is at least an hour after a start time, copying text to the
 * clipboard, and turning a Wi-Fi payload string into a shareable QR image. Sharing runs
 * generateQRForSsid, then saveImage to get a content Uri, then shareImageUri to launch the send
 * intent. The constructor's Context is read only for the clipboard toast text; the other methods
 * take their own Context. Parse failures are logged and give an empty string instead of throwing.
 */
package com.welvador.casa.shareqr.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.welvador.casa.shareqr.constant.QRCodeConstants;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import jp.co.valvilio.mobile.R;

public class ShareQRCodeHelper implements QRCodeConstants {

    private final Logger logger = Logger.withTag(ShareQRCodeHelper.class.getSimpleName());
    /**
     * Public and mutable; only copySsidAndPassword reads it, to get the toast string.
     */
    public Context context;

    /**
     * Escapes the characters that the Wi-Fi QR payload ("WIFI:T:..;S:..;P:..;;") uses as
     * delimiters: backslash, ';', ',' and ':'. Null stays null.
     */
    public static String escapeQrValue(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (char c : value.toCharArray()) {
            // For example the input a;b\c comes out as a\;b\\c.
            if (c == '\\' || c == ';' || c == ',' || c == ':') {
                builder.append('\\');
            }
            builder.append(c);
        }
        return builder.toString();
    }

    public ShareQRCodeHelper(Context context){
        this.context = context;
    }

    /**
     * Both branches return an English locale, so every parse and format below uses English month
     * and am/pm text whatever the device language; the branch only changes the log tag.
     */
    private Locale getLocaleValue() {
        Locale locale = null;
        Locale getText = Locale.getDefault();
        String language = getText.getLanguage();
        if (language.equals("en")) {
            locale = new Locale("en");
            Log.i("getLocaleValue", "_________" + locale);
            return locale;
        } else {
            locale = new Locale("en");
            Log.i("getLocaleValue for ja", "_________" + locale);
            return locale;
        }
    }


    /**
     * Swaps "yyyy/MM/dd" to "dd/MM/yyyy"; if parsing fails oldDate stays null and the initial
     * empty string is returned.
     */
    public String changeDateAfterFormateEEEEDDMMYYYY(String dateForFormatting) {
        String dateFormate = "";
        DateFormat oldDateFormat = new SimpleDateFormat("yyyy/MM/dd", getLocaleValue());
        Date oldDate = null;
        try {
            oldDate = oldDateFormat.parse(dateForFormatting);
        } catch (ParseException e) {
            logger.e(e);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", getLocaleValue());
        dateFormate = oldDate == null ? dateFormate : sdf.format(oldDate);
        return dateFormate;
    }

    /**
     * Inverse of changeDateAfterFormateEEEEDDMMYYYY: "dd/MM/yyyy" in, "yyyy/MM/dd" out, empty
     * string on a parse failure.
     */
    public String changeDateAfterFormateYYYYMMDD(String dateForFormatting) {
        String dateFormate = "";
        DateFormat oldDateFormat = new SimpleDateFormat("dd/MM/yyyy", getLocaleValue());
        Date oldDate = null;
        try {
            oldDate = oldDateFormat.parse(dateForFormatting);
        } catch (ParseException e) {
            logger.e(e);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", getLocaleValue());
        dateFormate = oldDate == null ? dateFormate : sdf.format(oldDate);
        return dateFormate;
    }

    /**
     * Reads a "minutes hours" string as UTC and renders it as 12-hour "hh:mma" in the device zone;
     * on a UTC device "30 14" becomes "02:30PM". changeTimeAfterFormateMMHH is the reverse.
     */
    public String changeTimeAfterFormateHHMMA(String timeForFormatting) {
        String timeFormate = "";
        DateFormat oldTimeFormat = new SimpleDateFormat("mm HH", getLocaleValue());
        oldTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date oldTime = null;
        try {
            oldTime = oldTimeFormat.parse(timeForFormatting);
        } catch (ParseException e) {
            logger.e(e);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mma", getLocaleValue());
        sdf.setTimeZone(TimeZone.getDefault());
        timeFormate = oldTime == null ? timeFormate : sdf.format(oldTime);
        return timeFormate;
    }

    /**
     * The two Japanese am/pm markers are replaced by pm/am first because the parser uses the
     * English locale and would reject them; the parsed local time is then written back as "mm HH"
     * in UTC, so "02:30PM" on a UTC device gives "30 14".
     */
    public String changeTimeAfterFormateMMHH(String timeForFormatting) {
        if (timeForFormatting.contains("午後")) {
            timeForFormatting = timeForFormatting.replace("午後", "pm");
        } else if (timeForFormatting.contains("午前")) {
            timeForFormatting = timeForFormatting.replace("午前", "am");
        }

        String timeFormate = "";
        DateFormat oldTimeFormat = new SimpleDateFormat("hh:mma", getLocaleValue());
        oldTimeFormat.setTimeZone(TimeZone.getDefault());
        Date oldTime = null;
        try {
            oldTime = oldTimeFormat.parse(timeForFormatting);
        } catch (ParseException e) {
            logger.e(e);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("mm HH", getLocaleValue());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeFormate = oldTime == null ? timeFormate : sdf.format(oldTime);
        return timeFormate;
    }

    /**
     * Parses both stamps as "dd/MM/yyyy hh:mma" and returns true only when the end is at least one
     * hour after the start; any exception, including a parse failure or a null argument, returns
     * false.
     */
    public boolean checkTimeOneHour(String endDate, String endTime, String startDate, String startTime) {
        try {

            boolean mTimeOneHourAllCheck = true;

            DateFormat oldTimeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mma", getLocaleValue());
            Date dateFormat = null;
            dateFormat = oldTimeFormat.parse(startDate + " " + startTime.toUpperCase());
            Date dateFormat1 = oldTimeFormat.parse(endDate + " " + endTime);

            long diff = dateFormat1.getTime() - dateFormat.getTime();
            int days = (int) (diff / (1000L * 60 * 60 * 24));
            diff -= days * (1000L * 60 * 60 * 24);
            int hours = (int) (diff / (1000L * 60 * 60));
            diff -= hours * (1000L * 60 * 60);
            int minutes = (int) (diff / (1000 * 60));

            // Tracing the checks: a 60-minute gap gives days 0, hours 1, minutes 0 and passes; 59
            // minutes gives hours 0 and fails; any negative gap fails through one of the three
            // branches, so the result is true exactly when the gap is one hour or more.
            if (minutes < 0) {
                mTimeOneHourAllCheck = false;
            } else if (days == 0 && hours <= 0) {
                mTimeOneHourAllCheck = false;
            } else if (days < 0) {
                mTimeOneHourAllCheck = false;
            }

            return mTimeOneHourAllCheck;

        } catch (Exception e) {
            logger.e(e);
        }

        return false;
    }

    /**
     * Sets the text as the primary clip and reads it back; the toast is shown only if the
     * read-back text is non-null and the API level is 32 or lower, since Android 13 and later show
     * their own copy confirmation. Exceptions are logged.
     */
    public void copySsidAndPassword(String textToCopy, Context context) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", textToCopy);
            clipboard.setPrimaryClip(clip);
            clip = clipboard.getPrimaryClip();
            ClipData.Item item = clip.getItemAt(0);
            CharSequence pasteData = item.getText();
            if (pasteData != null) {
                if (Build.VERSION.SDK_INT <= 32) {
                    ToastUtil.getInstance(context).showCasaCustomToast(this.context.getString(R.string.copy_text_to_clipboard));
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * Encodes the string as a 750x750 ZXing QR matrix and paints set modules opaque black and the
     * rest the light colour #EDF1F4 into an ARGB_8888 bitmap. Null or empty input, or an encoding
     * failure, returns null.
     */
    public Bitmap generateQRForSsid(String urlValue){
        BitMatrix result = null;
        try {
            if (null != urlValue && !urlValue.isEmpty()) {
                result = new MultiFormatWriter().encode(urlValue,
                        BarcodeFormat.QR_CODE, QRCodeConstants.WIDTH, QRCodeConstants.HEIGHT, null);
            }
        } catch (WriterException e) {
            logger.e(e);
        }

        if (result != null) {
            int w = result.getWidth();
            int h = result.getHeight();
            // Row-major buffer: pixel (x, y) sits at index y * w + x, the layout setPixels expects
            // with stride w.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = result.get(x, y) ? BLACK : Color.parseColor("#EDF1F4");
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        }

        return null;
    }

    /**
     * Writes the bitmap as PNG to the cache folder CasaImages/shared_image.png, replacing any
     * earlier share, and returns a FileProvider content Uri under authority com.welvador.casa (the
     * same values as IMAGES, IMAGE_NAME and PACKAGE_NAME). The authority must match a provider
     * declared for the app or getUriForFile throws. Returns null when the cache dir is null or any
     * step fails.
     */
    public Uri saveImage(Bitmap image, Context context) {
        File imagesFolder = context.getCacheDir();
        String fileName = "";
        File file = null;
        Uri uri = null;
        if (imagesFolder != null) {
            imagesFolder = new File(imagesFolder, "CasaImages");
            try {
                imagesFolder.mkdirs();
                fileName = "shared_image.png";
                file = new File(imagesFolder, fileName);
                FileOutputStream stream = new FileOutputStream(file);
                // PNG is lossless, so the quality value 90 has no effect.
                image.compress(Bitmap.CompressFormat.PNG, 90, stream);
                stream.flush();
                stream.close();
                uri = FileProvider.getUriForFile(context, "com.welvador.casa", file);

            } catch (Exception e) {
                logger.e(e);
            }
        }
        return uri;
    }


    /**
     * Sends the PNG Uri as the stream and the SSID name as text; the read-grant flag lets the
     * receiving app open the FileProvider Uri. No new-task flag is added, so the context should be
     * an Activity.
     */
    public void shareImageUri(Uri uri, String ssidName, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, ssidName);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/png");
        context.startActivity(intent);
    }
}
