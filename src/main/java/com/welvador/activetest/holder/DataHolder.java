package com.welvador.activetest.holder;

/**
 * The Class DataHolder.
 */
public class DataHolder {
		
	/** The rate. */
	private double rate;
	
	/** The duration. */
	private double duration;
	
	/** The bytes. */
	private double bytes;
	
	/**
	 * Instantiates a new data holder.
	 *
	 * @param duration the duration
	 * @param bytes the bytes
	 */
	public DataHolder(double duration, double bytes){
		super();
		// Rate is left at 0.0 here; only setRate changes it.
		this.duration = duration;
		this.bytes = bytes;
	}
	
	/**
	 * Instantiates a new data holder.
	 */
	public DataHolder(){
		// All three fields start at 0.0.
		super();
	}
	
	/**
	 * Gets the bytes.
	 *
	 * @return the bytes
	 */
	public double getBytes() {
		return bytes;
	}
	
	/**
	 * Gets the duration.
	 *
	 * @return the duration
	 */
	public double getDuration() {
		return duration;
	}
	
	/**
	 * Gets the rate.
	 *
	 * @return the rate
	 */
	public double getRate() {
		return rate;
	}
	
	/**
	 * Sets the bytes.
	 *
	 * @param bytes the new bytes
	 */
	public void setBytes(double bytes) {
		this.bytes = bytes;
	}
	
	/**
	 * Sets the duration.
	 *
	 * @param duration the new duration
	 */
	public void setDuration(double duration) {
		this.duration = duration;
	}
	
	/**
	 * Sets the rate.
	 *
	 * @param rate the new rate
	 */
	public void setRate(double rate) {
		this.rate = rate;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Only rate appears in this text; duration and bytes are left out.
		return "FtpDataHolder [rate=" + rate + "]";
	}
}
