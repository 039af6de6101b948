/*
 * Measures round-trip latency to a host and returns it in a PingValueHolder. getLatencyResult
 * chooses by transport: for FTP it runs the system ping command through runPing, falling back to
 * ping6 when parsing fails, and returns that result; for HTTP it times small downloads with
 * getHttpLatency until a configured budget runs out, then pings for packet statistics and
 * overwrites the latency fields with the HTTP figures. isPingHost screens the host before any
 * command is built, and probe failures are caught and logged rather than thrown.
 */
package app.network.probe;

import android.content.Context;
import android.os.SystemClock;

import app.speedtest.SpeedTestTransfer;
import app.network.speedtest.config.TestConstants;
import app.speedtest2.ExternalConfig;
import app.speedtest2.NetworkInfoHelper;

import com.welvador.activetest.holder.PingValueHolder;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.service.SdkLogger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.lang.StringUtils;

public class LatencyProbe {
    private String tag = LatencyProbe.class.getSimpleName();

    /**
     * Signals an out-of-range sample from getHttpLatency; the HTTP loop catches it and moves on to
     * the next sample.
     */
    public class InvalidLatencyException extends Exception {
        public InvalidLatencyException(String message) {
            super(message);
        }
    }
    /**
     * The ipv4 argument holds the whole command line, not an address. Returns null when the
     * statistics block is missing, because substringBetween then yields null and the following
     * trim throws inside the try; getLatencyResult uses that null to retry with ping6.
     */
    private PingValueHolder runPing(String ipv4, int packetCount, Context context) {
        PingValueHolder pingValueHolder = null;
        try {
            Process process = Runtime.getRuntime().exec(ipv4);
            BufferedReader outputBuffer = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String echoData;
            int pingLineNumber = 0;

            // Reply line k after the header fills slot k-1, e.g. time=12.3 ms stores 12.3; lines
            // without a time leave their slot null.
            Double latency[] = new Double[packetCount];

            String pingOutput = "";
            // the first output line is the ping header; each following line may carry one reply time
            while ((echoData = outputBuffer.readLine()) != null) {
                if (pingLineNumber > 0) {
                    if (StringUtils.substringBetween(echoData, "time=", " ms") != null) {
                        latency[pingLineNumber - 1] = Double.parseDouble(StringUtils.substringBetween(echoData, "time=", " ms"));
                    }
                }
                pingOutput = pingOutput + echoData + "\n";

                pingLineNumber++;
            }
            String errorData;
            while ((errorData = outputBuffer.readLine()) != null) {
                pingOutput = pingOutput + errorData + "\n";
            }

            process.destroy();

            StringBuilder outputMessage = new StringBuilder();
            outputMessage.append(pingOutput);

            // For 4 packets transmitted, 4 received, 0% packet loss, time 3004ms this yields four
            // comma-separated fields: transmitted, received, loss and elapsed time.
            String sentPkts[] = StringUtils
                    .substringBetween(outputMessage.toString(), "statistics ---", "ms").trim().split(",");
            String[] rtt = null;
            if (sentPkts != null)
            {
		// For rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms the part after = splits into min 10.1,
		// avg 12.3 and max 15.0; without an rtt line only counts and time are set.
		if (StringUtils.substringBetween(pingOutput, "rtt", "ms") != null) {
                   rtt = StringUtils.substringAfter(StringUtils.substringBetween(pingOutput, "rtt", "ms"), "=").trim()
                        .split("/");
		}
                pingValueHolder = new PingValueHolder();
                pingValueHolder.setPcktTransmitted(
                        Double.valueOf(sentPkts[0].replace(" packets transmitted", "").trim()));
                pingValueHolder
                        .setPcktReceived(Double.valueOf(sentPkts[1].replace("received", "").trim()));
                pingValueHolder.setPcktLoss(Double.valueOf(
                        sentPkts[2].trim().replace("packet loss", "").replace("%", "").trim()));

                pingValueHolder.setTime(Double.valueOf(sentPkts[3].trim().replace("time", "")));

                if (rtt != null) {
                    double avg=Double.parseDouble(rtt[1]);
                    pingValueHolder.setMinLatency(Double.valueOf(rtt[0]));
                    pingValueHolder.setMaxLatency(Double.valueOf(rtt[2]));
                    pingValueHolder.setAvgLatency(avg);
                    NetworkInfoHelper.getInstance(context);
                    // Jitter is derived from the per-reply times measured against the rtt average.
                    Double stdDev = NetworkInfoHelper.getStandardDeviation(latency, Double.valueOf(avg));
                    pingValueHolder.setAvgJitter(stdDev);
                }
            }
        } catch (Exception ex) {
            SdkActiveLogging.e(tag, "Exception in getPingLatency : " + ex.getMessage());
            return pingValueHolder;
        }

        return pingValueHolder;
    }
    /**
     * tp picks FTP or HTTP, case-insensitively; any other value returns null, and a null tp throws
     * inside the try so null is returned too.
     */
    public PingValueHolder getLatencyResult(Context context,
                                             String ipv4,
                                             String tp,
                                             String testPpe) {

        PingValueHolder latencyResultHolder = null;
        Long maxPingTime = ExternalConfig.getInstance(context).getMaxPingTime();
        try {
            Long maxLatencyObj = 0L;
            Long avgLatencyObj = null;
            // Min starts at the ceiling and max at zero so the first counted sample replaces both.
            Long minLatencyObj = TestConstants.MAX_LATENCY;
            Long totalPingLatency = 0L;
            long startTimeLatency = System.currentTimeMillis();
            int pingCount = ExternalConfig.getInstance(context).getPingCount();
            if (tp.equalsIgnoreCase("FTP")) {
                // The host is appended to a command that Runtime.exec splits on whitespace, so it
                // is checked first; an unusable host gives null.
                if (!isPingHost(ipv4)) {
                    return null;
                }
                String pingCmd = "system/bin/ping -c " + pingCount + " " + ipv4;
                String pingCmdIpv6 = "system/bin/ping6 -c " + pingCount + " " + ipv4;
                latencyResultHolder = runPing(pingCmd, pingCount, context);
                if (latencyResultHolder != null) {
                    return latencyResultHolder;
                }
                SdkActiveLogging.d("Latency", "inside ipv6 : latencyResultHolder is null");
                return runPing(pingCmdIpv6, pingCount, context);
            } else if (tp.equalsIgnoreCase("HTTP")) {
                int count = 0;
                int latencyCount = 0;
                long latency;
                // maxPingTime is a millisecond budget; a rejected sample throws, is skipped
                // without advancing count, and sampling continues until time runs out.
                while (System.currentTimeMillis() - startTimeLatency <= maxPingTime) {
                    try {
                        latency = getHttpLatency();
                        // the first measurement is not counted
                        if (count != 0) {
                            if (latency < minLatencyObj) {
                                minLatencyObj = latency;
                            }
                            if (latency > maxLatencyObj) {
                                maxLatencyObj = latency;
                            }
                            if (latency > 0 && latency < TestConstants.MAX_LATENCY) {
                                totalPingLatency = totalPingLatency + latency;
                                latencyCount++;
                            }
                        }
                        count++;
                    } catch (InvalidLatencyException ex) {
                        if (ex.getMessage().equalsIgnoreCase("invalid latency value")) {
                        }
                    }
                }
		// With no counted samples all three become null, so the result carries no latency values
		// instead of the ceiling and zero.
		if (latencyCount == 0) {
			maxLatencyObj = null;
			minLatencyObj = null;
			avgLatencyObj = null;
		} else {
                	// Integer division: counted samples 80, 90 and 80 total 250, giving 83.
                	avgLatencyObj = totalPingLatency / latencyCount;
		}
                latencyResultHolder = new PingValueHolder();
            } else {
                return null;
            }

            SdkLogger.log("Latency", "Latency calculation getLatencyResult() Start Ping Latency : ");
            if (!"Full Test".equalsIgnoreCase(testPpe)) {
                SdkAppHelper.getInstance(context);
                SdkAppHelper.getInstance(context);
            }
            // The HTTP holder is dropped; a valid host is pinged for packet counts, time and
            // jitter, and an empty holder is used when that yields nothing.
            latencyResultHolder = null;
            if (isPingHost(ipv4)) {
                String pingCmd = "system/bin/ping -c " + pingCount + " " + ipv4;
                String pingCmdIpv6 = "system/bin/ping6 -c " + pingCount + " " + ipv4;
                latencyResultHolder = runPing(pingCmd, pingCount, context);
                if (latencyResultHolder == null) {
                    SdkActiveLogging.d("Latency", "inside ipv6 : latencyResultHolder is null");
                    latencyResultHolder = runPing(pingCmdIpv6, pingCount, context);
                }
            }

            if (latencyResultHolder != null) {
                SdkActiveLogging.d("SpeedTest", "latency by ICMP Min=" + latencyResultHolder.getMinLatency()
                        + " Max=" + latencyResultHolder.getMaxLatency()
                        + " avg=" + latencyResultHolder.getAvgLatency());
            } else {
                latencyResultHolder = new PingValueHolder();
            }
            // the HTTP measurements replace the ICMP latency values
            latencyResultHolder.setMinLatency(null);
            latencyResultHolder.setMaxLatency(null);
            latencyResultHolder.setAvgLatency(null);
            latencyResultHolder.setHost(ipv4);
            if (maxLatencyObj != null)
                latencyResultHolder.setMaxLatency(maxLatencyObj.doubleValue());
            if (avgLatencyObj != null)
                latencyResultHolder.setAvgLatency(avgLatencyObj.doubleValue());
            if (minLatencyObj != null)
                latencyResultHolder.setMinLatency(minLatencyObj.doubleValue());
        } catch (Exception e) {
            // A failure after the holder exists returns it as it stands, possibly lacking host or
            // latency values.
            SdkActiveLogging.e(tag, "Exception in getLatencyResult : " + e.getMessage());
        }
        return latencyResultHolder;
    }
    /**
     * Rejects null, empty, dash-leading or whitespace-containing hosts, so the string stays a
     * single ping argument that is not read as an option.
     */
    private boolean isPingHost(String host) {
        if (host == null || host.isEmpty() || host.startsWith("-")) {
            return false;
        }
        for (int i = 0; i < host.length(); i++) {
            if (Character.isWhitespace(host.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    /**
     * Times opening the stream, reading one byte and closing it with uptimeMillis. Errors are only
     * logged and leave startTime or endTime at 0, so the difference is zero or negative and ends
     * as InvalidLatencyException, like any value at or above MAX_LATENCY.
     */
    private Long getHttpLatency() throws InvalidLatencyException {
        long startTime = 0;
        long endTime = 0;
        try {
            // The host comes from SpeedTestTransfer, not from the address given to
            // getLatencyResult.
            String urlDownload = "http://" + SpeedTestTransfer.getHost() + "/nvelocity/fileUpload/downloadForLetency";
            URLConnection uc = null;
            uc = new URL(urlDownload).openConnection();
            uc.setUseCaches(false);
            // Timeouts are in milliseconds: up to 20 s to connect and 5 s between reads.
            uc.setReadTimeout(5000);
            uc.setConnectTimeout(20000);
            uc.setDoInput(true);
            uc.setDoOutput(false);
            startTime = SystemClock.uptimeMillis();
            InputStream inputStream = new BufferedInputStream(uc.getInputStream(), 1024);
            inputStream.read();
            inputStream.close();
            endTime = SystemClock.uptimeMillis();
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in getHttpLatency : " + e.getMessage());
        }
        Long latency = endTime - startTime;
        if (latency <= 0 || latency >= TestConstants.MAX_LATENCY) {
            throw new InvalidLatencyException("invalid latency value");
        } else {
            return latency;
        }
    }

}
