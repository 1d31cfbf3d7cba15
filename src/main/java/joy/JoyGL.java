/*
 * A one-method hook for handing a task to another thread to run.
 */
package joy;

/**
 * 游戏GL对象：在GL线程上运行任务。Cocos2dxGLSurfaceView 以 GLSurfaceView.queueEvent 实现它。
 */
public interface JoyGL {
	void queueEvent(Runnable task);
}
