// Stand-in for the analytics SDK's HTTP answer types that RequestExecutor names (the response of a
// request and the result it is mapped to). That library is not served here; nothing calls a member
// of them, so the types have none.
package com.belretec.messenger.core

/** The answer to one of the SDK's requests. */
class ApiResponse<R>

/** What a request came to, mapped from its [ApiResponse]. */
class ApiResult<R>
