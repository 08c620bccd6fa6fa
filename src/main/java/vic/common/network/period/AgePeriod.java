/*
 * Pairs a lifetime value with a memory-or-disk type; both fields are public and can be changed
 * after construction.
 */
package vic.common.network.period;

/**
 * 请求结果的有效期：age 为毫秒数，type 决定时间戳只在内存里还是也写到磁盘。
 */
public class AgePeriod {

    public enum PeriodType {
        Memory, Disk
    }

    public long age;

    public PeriodType type;

    public AgePeriod(long age, PeriodType type) {
        this.age = age;
        this.type = type;
    }
}
