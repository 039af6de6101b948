package app.network.model;

import com.welvador.webservicesdk.expose.ProgressResponseListener;

public interface ProgressListener extends ProgressResponseListener {
}
