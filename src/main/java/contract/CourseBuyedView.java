package contract;

/**
 * 已购课程页
 */
public interface CourseBuyedView {
}
