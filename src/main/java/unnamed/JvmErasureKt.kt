/*
 * Finds the one JVM class that a reflected classifier erases to. A class maps to itself. A type
 * parameter is resolved through its upper bounds, and the private KType extension turns each bound
 * back into its classifier, so the lookup recurses until it reaches a class.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.ClassKind

val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> run {
            val upperBounds = this.upperBounds
            // Prefer the first upper bound that is a real class, not an interface or annotation
            val firstClassUpperBound = upperBounds.firstOrNull { bound ->
                val classDescriptor = (bound as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE && classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            }
            // If no bound is a class, the first bound of any kind is taken, for example an
            // interface bound.
            val firstUpperBound = firstClassUpperBound ?: upperBounds.firstOrNull()
            // For T : U with U : Number, this recurses through U and ends at Number; a parameter
            // with no bounds erases to Any.
            firstUpperBound?.jvmErasure ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

private val KType.jvmErasure: KClass<*>
    get() = classifier?.jvmErasure ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
