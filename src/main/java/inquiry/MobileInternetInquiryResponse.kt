/*
 * An inquiry response with no fields of its own beyond those of BaseResponse.
 */
package inquiry

import common.BaseResponse

class MobileInternetInquiryResponse : BaseResponse()
