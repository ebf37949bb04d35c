/*
 * Bundles an Object array with two longs and four int codes; errorType explicitly starts at zero.
 */
package net.cyvotia.sportmateclub.vo;

public class QVDataResult {

    public Object[] data;

    public long startDateLong;

    public long endDateLong;

    public int pageDataTarget;

    public int requestType;

    public int serviceType;

    public int errorType        = 0;

}
