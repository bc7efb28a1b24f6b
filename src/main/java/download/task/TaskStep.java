package download.task;

import app.log.InterceptorChain;

/**
 * One step of a download pipeline; returning false stops the chain before later steps run.
 */
public interface TaskStep {
    /**
     * 执行任务
     *
     * @param chain 任务拦截链
     * @return 是否需要继续下一个步骤
     */
    boolean execute2(InterceptorChain chain);
}
