package dev.yumi.mc.core.impl.neoforge;

/**
 * Implemented on every DeferredRegister by DeferredRegisterMixin.
 */
public interface DeferredRegisterUndeferrer {
	void yumi$registerNow();
}
