package com.welvador.activetest.holder;

/**
 * The Class BrowseHolderHolder.
 */
public class BrowseHolderHolder {
	
	/** The instance 1. */
	private static BrowseHolderHolder instance1 = null;
	
	/** The instance 2. */
	private static BrowseHolderHolder instance2 = null;
	
	/** The instance 3. */
	private static BrowseHolderHolder instance3 = null;
	
	/** The browse holder. */
	private BrowseHolder browseHolder;
	
	/**
	 * Gets the single instance of BrowseHolderHolder.
	 *
	 * @return single instance of BrowseHolderHolder
	 */
	public static BrowseHolderHolder getInstance1(){
		// Each of the three slots is built on its first get call and then returned on every later
		// call, until its reset method clears it.
		if(instance1 == null){
			instance1 = new BrowseHolderHolder();
		}
		return instance1;
	}
	
	/**
	 * Gets the single instance of BrowseHolderHolder.
	 *
	 * @return single instance of BrowseHolderHolder
	 */
	public static BrowseHolderHolder getInstance2(){
		if(instance2 == null){
			instance2 = new BrowseHolderHolder();
		}
		return instance2;
	}
	
	/**
	 * Gets the single instance of BrowseHolderHolder.
	 *
	 * @return single instance of BrowseHolderHolder
	 */
	public static BrowseHolderHolder getInstance3(){
		if(instance3 == null){
			instance3 = new BrowseHolderHolder();
		}
		return instance3;
	}
	
	/**
	 * Gets the browse holder.
	 *
	 * @return the browse holder
	 */
	public synchronized BrowseHolder getBrowseHolder() {
		return browseHolder;
	}
	
	/**
	 * Sets the browse holder.
	 *
	 * @param browseHolder the new browse holder
	 */
	public synchronized void setBrowseHolder(BrowseHolder browseHolder) {
		this.browseHolder = browseHolder;
	}

	/**
	 * Instantiates a new browse holder holder.
	 */
	private BrowseHolderHolder(){
		
	}
	
	/**
	 * Reset instance 1.
	 */
	public void resetInstance1(){
		// Clearing the slot does not affect objects already handed out. The next getInstance1 call
		// builds a new object whose browse holder starts as null.
		instance1 = null;
	}
	
	/**
	 * Reset instance 2.
	 */
	public void resetInstance2(){
		instance2 = null;
	}
	
	/**
	 * Reset instance 3.
	 */
	public void resetInstance3(){
		instance3 = null;
	}
}
