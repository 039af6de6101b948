/*
 * Pairs the downlink and uplink DataHolder results of one throughput measurement so they can be
 * passed around together.
 */
package com.welvador.passivesdk.holders;

import com.welvador.activetest.holder.DataHolder;

public class ThroughputParams {
	
	private DataHolder dlHolder;
	private DataHolder ulHolder;

	public DataHolder getDlHolder() {
		return dlHolder;
	}



	public DataHolder getUlHolder() {
		return ulHolder;
	}

	/**
	 * Both holders must be set before this is called, because getRate is called on each and a null
	 * holder throws NullPointerException.
	 */
	@Override
	public String toString() {
		return "ThroughputParams [avgDlRate=" + dlHolder.getRate() +
				", avgUlRate=" + ulHolder.getRate() + "]";
	}

	public void setDlHolder(DataHolder dlHolder) {
		this.dlHolder = dlHolder;
	}

	public void setUlHolder(DataHolder ulHolder) {
		this.ulHolder = ulHolder;
	}

}
