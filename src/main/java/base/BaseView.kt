package base

import app.core.view.PaymentView

/** The view type the settings and card-list screens are given presenters for. */
interface BaseView : PaymentView
