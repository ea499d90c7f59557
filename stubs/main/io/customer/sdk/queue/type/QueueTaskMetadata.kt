// Stand-in for the analytics SDK's queue task metadata (io.customer.sdk.queue.type), which
// QueueTaskSelector names. That library is not served here; nothing calls a member of it, so the
// type has none.
package io.customer.sdk.queue.type

/** What the SDK's queue knows of one of its tasks. */
class QueueTaskMetadata
