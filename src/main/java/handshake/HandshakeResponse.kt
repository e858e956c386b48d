/*
 * The handshake reply type, whose fields all come from BaseResponse alone.
 */
package handshake

import common.BaseResponse

class HandshakeResponse : BaseResponse()
