package com.welvador.passivesdk.geo;

import androidx.annotation.RestrictTo;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Sunrise and sunset for a place and day, as local decimal hours ("6.52"), by the almanac
 * sunrise equation. The zenith is the ScaleFactor in degrees.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SunTimeCalculator
{
    private final CoordinatePair location;

    private final TimeZone timeZone;

    public SunTimeCalculator(CoordinatePair location, String timeZoneId)
    {
        this.location = location;
        this.timeZone = TimeZone.getTimeZone(timeZoneId);
    }

    public String getSunrise(ScaleFactor zenith, Calendar date)
    {
        return compute(zenith, date, true);
    }

    public String getSunset(ScaleFactor zenith, Calendar date)
    {
        return compute(zenith, date, false);
    }

    /**
     * Returns null when the sun does not rise or set on that day.
     */
    private String compute(ScaleFactor zenith, Calendar date, boolean rising)
    {
        double latitude = location.getLatitude().doubleValue();
        double longitudeHour = location.getLongitude().doubleValue() / 15;
        double t = date.get(Calendar.DAY_OF_YEAR) + ((rising ? 6 : 18) - longitudeHour) / 24;
        double meanAnomaly = 0.9856 * t - 3.289;
        double trueLongitude = normalize(meanAnomaly + 1.916 * sin(meanAnomaly) + 0.020 * sin(2 * meanAnomaly) + 282.634, 360);
        double rightAscension = normalize(Math.toDegrees(Math.atan(0.91764 * Math.tan(Math.toRadians(trueLongitude)))), 360);
        rightAscension = (rightAscension + Math.floor(trueLongitude / 90) * 90 - Math.floor(rightAscension / 90) * 90) / 15;
        double sinDeclination = 0.39782 * sin(trueLongitude);
        double cosDeclination = Math.cos(Math.asin(sinDeclination));
        double cosHourAngle = (Math.cos(Math.toRadians(zenith.getValue().doubleValue())) - sinDeclination * sin(latitude))
                / (cosDeclination * Math.cos(Math.toRadians(latitude)));
        if (cosHourAngle > 1 || cosHourAngle < -1)
        {
            return null;
        }
        double hourAngle = Math.toDegrees(Math.acos(cosHourAngle));
        hourAngle = (rising ? 360 - hourAngle : hourAngle) / 15;
        double universalTime = normalize(hourAngle + rightAscension - 0.06571 * t - 6.622 - longitudeHour, 24);
        double offset = timeZone.getOffset(date.getTimeInMillis()) / 3600000.0;
        return String.format(Locale.US, "%.2f", normalize(universalTime + offset, 24));
    }

    private static double sin(double degrees)
    {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double normalize(double value, double max)
    {
        double result = value % max;
        return result < 0 ? result + max : result;
    }
}
