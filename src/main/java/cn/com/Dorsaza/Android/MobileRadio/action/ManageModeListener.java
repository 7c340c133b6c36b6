package cn.com.Dorsaza.Android.MobileRadio.action;

/**
 * 管理模式变化监听接口
 */
public interface ManageModeListener {

    /**
     * 选择栏显示时参数为 true，隐藏时为 false
     * @param selectorShown
     */
    public abstract void onModeChanged(boolean selectorShown);
}
