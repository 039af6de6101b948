package app.signal.callback;

import com.welvador.nvcore.bean.SdkSignalParameters;

public interface SignalCallback {

    void onSignalStrengthsChanged(SdkSignalParameters signalParameters);
}
