/*
 * Formats OkHttp task-queue events as FINE log lines and turns nanosecond durations into rounded,
 * fixed-width text.
 */
package com.belretec.messenger.core

import java.util.logging.Logger
import okhttp3.internal.concurrent.Task as QueueTask
import okhttp3.internal.concurrent.TaskQueue

internal fun log(logger: Logger, task: QueueTask, queue: TaskQueue, source: String) =
  logLine(logger, task, queue, source)

internal fun formatDuration(ns: Long): String {
  val sb = StringBuilder()
  // Each branch rounds half away from zero into its unit, and the 999_500 cut-offs move values
  // that would round to 1000 into the next unit: 999_500 ns gives 1 ms, not 1000 µs.
  when {
    ns <= -999_500_000 -> sb.append((ns - 500_000_000) / 1_000_000_000).append(" s ")
    ns <= -999_500 -> sb.append((ns - 500_000) / 1_000_000).append(" ms")
    ns <= 0 -> sb.append((ns - 500) / 1_000).append(" µs")
    ns < 999_500 -> sb.append((ns + 500) / 1_000).append(" µs")
    ns < 999_500_000 -> sb.append((ns + 500_000) / 1_000_000).append(" ms")
    else -> sb.append((ns + 500_000_000) / 1_000_000_000).append(" s ")
  }
  // Padding to six characters aligns columns, so 1_500_000 ns becomes "  2 ms".
  return String.format("%6s", sb.toString())
}

// A TaskQueue's name is internal to OkHttp; its toString() gives that name.
private fun logLine(logger: Logger, task: QueueTask, queue: TaskQueue, source: String) =
  logger.fine("$queue ${source.padEnd(22)}: ${task.name}")
