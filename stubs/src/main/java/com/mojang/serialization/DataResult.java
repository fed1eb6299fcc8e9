// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.function.*;

public record DataResult<R>(R result, String error) {
	static <R> DataResult<R> of(Supplier<R> supplier) {
		try {
			return new DataResult<>(supplier.get(), null);
		} catch (RuntimeException e) {
			return new DataResult<>(null, e.toString());
		}
	}

	public <E extends Throwable> R getPartialOrThrow(Function<String, E> onError) throws E {
		// Throws on any error in this stub, where DataFixerUpper returns a partial result if one
		// exists.
		if (this.error != null) {
			throw onError.apply(this.error);
		}
		return this.result;
	}
}
