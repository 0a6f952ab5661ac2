package unnamed

// Names the detour loader uses for its clock and its three error callbacks.
typealias Timer = Producer
typealias SuccessCallback = Producer
typealias FailureCallback = Producer
typealias FinishCallback = Producer
