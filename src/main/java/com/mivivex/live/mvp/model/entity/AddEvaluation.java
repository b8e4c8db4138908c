/*
 * Reply of ApiService.evaluations; it carries only code and message.
 */
package com.mivivex.live.mvp.model.entity;

public class AddEvaluation extends CurJson {
}
