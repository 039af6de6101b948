package app.network.probe;

import com.welvador.activetest.holder.DataHolder;

import java.util.Comparator;

/**
 * Orders per-second samples by rate, lowest first.
 */
public class DataPointComparator implements Comparator<DataHolder> {

    @Override
    public int compare(DataHolder first, DataHolder second) {
        return Double.compare(first.getRate(), second.getRate());
    }
}
