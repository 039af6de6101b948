package com.welvador.activetest.holder;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class SignalParamListHolder.
 */
public class SignalParamListHolder {
	
	/** The sinr list. */
	private List<Double> sinrList = null;
	
	/** The rsrp list. */
	private List<Integer> rsrpList = null;
	
	/** The rsrq list. */
	private List<Integer> rsrqList = null;
	
	/** The rssi list. */
	private List<Integer> rssiList = null;
	
	/** The rx list. */
	private List<Integer> rxList = null;
	
	/** The rx q list. */
	private List<Integer> rxQlList = null;
	
	/** The rssi wifi list. */
	private List<Integer> rssiWifiList = null;
	
	/** The snr list. */
	private List<Integer> snrList	= null;
	
	/** The noise list. */
	private List<Double> noiseList  = null;
	
	/** The signal list. */
	private List<Double> signalList	= null;
	
	/** The linkspeed list. */
	private List<Double> linkspeedList = null;
	
	/** The ecno list. */
	private List<Integer> ecnoList = null;
	
	/** The ecio list. */
	private List<Integer> ecioList = null;
	
	/** The cqi list. */
	private List<Integer> cqiList = null;
	
	/** The rscp list. */
	private List<Integer> rscpList = null;
	
	/** SS RSRP values for 5G NR Test*/
	private List<Integer> ssRsrpList = null;
	
	/** SS RSRQ values for 5G NR Test*/
	private List<Integer> ssRsrqList = null;
	
	/** SS SINR values for 5G NR Test*/
	private List<Double> ssSinrList = null;
	
	/**
	 * Instantiates a new signal param list holder.
	 */
	public SignalParamListHolder(){
		// Every list is created here, so the add and clear methods work on a new holder without
		// null checks. Only a setter given null can bring a list back to null, and after that its
		// add and clear calls throw NullPointerException.
		sinrList = new ArrayList<>();
		rsrpList = new ArrayList<>();
		rsrqList = new ArrayList<>();
		rssiList = new ArrayList<>();
		rxList = new ArrayList<>();
		rxQlList = new ArrayList<>();
		ecnoList = new ArrayList<>();
		ecioList = new ArrayList<>();
		cqiList = new ArrayList<>();
		rscpList = new ArrayList<>();
		rssiWifiList = new ArrayList<>();
		snrList	= new ArrayList<>();
		noiseList = new ArrayList<>();
		signalList = new ArrayList<>();
		linkspeedList = new ArrayList<>();
		ssRsrpList = new ArrayList<>();
		ssRsrqList = new ArrayList<>();
		ssSinrList = new ArrayList<>();
	}
	
	/**
	 * Clear all signal params.
	 */
	public void clearAllSignalParams(){
		// Clears the cellular lists, including the three SS lists, but leaves the five wifi lists
		// untouched; clearAllWifiSignalParams covers those.
		sinrList.clear();
		rsrpList.clear();
		rsrqList.clear();
		rssiList.clear();
		rxList.clear();
		rxQlList.clear();
		ecnoList.clear();
		ecioList.clear();
		cqiList.clear();
		rscpList.clear();
		ssRsrpList.clear();
		ssRsrqList.clear();
		ssSinrList.clear();
	}
	
	/**
	 * Clear all wifi signal params.
	 */
	public void clearAllWifiSignalParams(){
		// Clears only the wifi lists, so cellular samples survive a wifi reset.
		rssiWifiList.clear();
		snrList.clear();
		noiseList.clear();
		signalList.clear();
		linkspeedList.clear();
	}
	
	public void addCQIValue(Integer value){
		// Values are appended in arrival order and duplicates are kept. A null argument is stored
		// as a null entry, which any code reading these lists will meet as an element.
		cqiList.add(value);
	}
	
	public void addECIOValue(Integer value){
		ecioList.add(value);
	}
	
	public void addECNOValue(Integer value){
		ecnoList.add(value);
	}
	
	public void addLinkSpeedValue(Double value){
		linkspeedList.add(value);
	}
	
	public void addNoiseValue(Double value){
		noiseList.add(value);
	}
	
	public void addRSCPValue(Integer value){
		rscpList.add(value);
	}
	
	public void addRSRPValue(Integer value){
		rsrpList.add(value);
	}
	
	public void addRSRQValue(Integer value){
		rsrqList.add(value);
	}
	
	public void addRSSIValue(Integer value){
		rssiList.add(value);
	}
	
	public void addRxQlValue(Integer value){
		rxQlList.add(value);
	}
	
	public void addRxValue(Integer value){
		rxList.add(value);
	}
	
	public void addSINRValue(Double value){
		sinrList.add(value);
	}
	
	public void addSignalValue(Double value){
		signalList.add(value);
	}
	
	public void addSnrValue(Integer value){
		snrList.add(value);
	}
	
	public void addWifiRssiValue(Integer value){
		rssiWifiList.add(value);
	}
	
	public void addssRSRPValue(Integer value){
		ssRsrpList.add(value);
	}
	
	public void addssRSRQValue(Integer value){
		ssRsrqList.add(value);
	}
	
	public void addssSINRValue(Double value){
		ssSinrList.add(value);
	}
	
	public List<Integer> getCqiList() {
		// Getters return the held list itself, not a copy, so changes made through it, including
		// clear, show up in this holder.
		return cqiList;
	}

	public List<Integer> getEcioList() {
		return ecioList;
	}

	public List<Integer> getEcnoList() {
		return ecnoList;
	}

	public List<Double> getLinkspeedList() {
		return linkspeedList;
	}

	/**
	 * @return the noiseList
	 */
	public List<Double> getNoiseList() {
		return noiseList;
	}

	public List<Integer> getRscpList() {
		return rscpList;
	}

	public List<Integer> getRsrpList() {
		return rsrpList;
	}

	public List<Integer> getRsrqList() {
		return rsrqList;
	}

	public List<Integer> getRssiList() {
		return rssiList;
	}

	/**
	 * @return the rssiWifiList
	 */
	public List<Integer> getRssiWifiList() {
		return rssiWifiList;
	}

	public List<Integer> getRxList() {
		return rxList;
	}

	public List<Integer> getRxQlList() {
		return rxQlList;
	}

	/**
	 * @return the signalList
	 */
	public List<Double> getSignalList() {
		return signalList;
	}
	
	public List<Double> getSinrList() {
		return sinrList;
	}

	/**
	 * @return the snrList
	 */
	public List<Integer> getSnrList() {
		return snrList;
	}
	
	public List<Integer> getSsRsrpList(){
		// The three SS lists have no setter, so they always stay the lists created in the
		// constructor.
		return ssRsrpList;
	}
	
	public List<Integer> getSsRsrqList(){
		return ssRsrqList;
	}
	
	public List<Double> getSsSinrList(){
		return ssSinrList;
	}
	
	public void setCqiList(List<Integer> cqiList) {
		// The setters replace the reference rather than copying the contents. Later add calls
		// write into the caller's list, and the list held before is no longer cleared by this
		// holder.
		this.cqiList = cqiList;
	}

	public void setEcioList(List<Integer> ecioList) {
		this.ecioList = ecioList;
	}

	public void setEcnoList(List<Integer> ecnoList) {
		this.ecnoList = ecnoList;
	}

	public void setLinkspeedList(List<Double> linkspeedList) {
		this.linkspeedList = linkspeedList;
	}

	/**
	 * @param noiseList the noiseList to set
	 */
	public void setNoiseList(List<Double> noiseList) {
		this.noiseList = noiseList;
	}

	public void setRscpList(List<Integer> rscpList) {
		this.rscpList = rscpList;
	}

	public void setRsrpList(List<Integer> rsrpList) {
		this.rsrpList = rsrpList;
	}

	public void setRsrqList(List<Integer> rsrqList) {
		this.rsrqList = rsrqList;
	}

	public void setRssiList(List<Integer> rssiList) {
		this.rssiList = rssiList;
	}

	/**
	 * @param rssiWifiList the rssiWifiList to set
	 */
	public void setRssiWifiList(List<Integer> rssiWifiList) {
		this.rssiWifiList = rssiWifiList;
	}

	public void setRxList(List<Integer> rxList) {
		this.rxList = rxList;
	}

	public void setRxQlList(List<Integer> rxQlList) {
		this.rxQlList = rxQlList;
	}

	/**
	 * @param signalList the signalList to set
	 */
	public void setSignalList(List<Double> signalList) {
		this.signalList = signalList;
	}

	public void setSinrList(List<Double> sinrList) {
		this.sinrList = sinrList;
	}

	/**
	 * @param snrList the snrList to set
	 */
	public void setSnrList(List<Integer> snrList) {
		this.snrList = snrList;
	}
}
