package unnamed

// Stand-in for Compose's MutableState<T> (typed form); MutableState is the implementation. T is
// contravariant so that the untyped state names (MutableState) pass where a typed state is
// expected.
interface StateValue<in T> {
    var value: @UnsafeVariance T
}
